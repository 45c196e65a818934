// Stands in for androidx.navigation's NavArgs under the name the post screen's arguments use.
package app.bindings

interface NavigationArgs : androidx.navigation.NavArgs
