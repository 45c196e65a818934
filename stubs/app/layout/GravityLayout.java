// Stands in for DivKit's gravity-aware container contract.
package app.layout;

public interface GravityLayout {
    void setGravity(int gravity);
}
