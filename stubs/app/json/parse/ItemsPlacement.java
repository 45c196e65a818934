// Stands in for DivKit's DivIndicatorItemPlacement: DefaultPlacement or StretchPlacement.
package app.json.parse;

public abstract class ItemsPlacement {
}
