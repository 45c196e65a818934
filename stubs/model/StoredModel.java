// Stands in for DivKit's ViewPreCreationProfile: the stored view-pool profile, named by its id.
package model;

public final class StoredModel {
    public String id;
}
