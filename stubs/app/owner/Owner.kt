// Stands in for the image decoder's source: what a decode reads from.
package app.owner

interface Owner
