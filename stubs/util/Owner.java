// Stands in for an unidentified bundled library class: the owner MultiBinder kind 12 holds (a
// lock flag and a lazily used action beside it).
package util;

public class Owner {
}
