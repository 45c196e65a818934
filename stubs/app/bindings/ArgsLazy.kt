// Stands in for androidx.navigation's NavArgsLazy (navigation-common-ktx, served) under the name
// the post screen uses.
package app.bindings

typealias ArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>
