package data;

/** Outcome of a load: the list screen shows the posts on SUCCESS and an empty list on ERROR. */
public enum Status {
    SUCCESS,
    ERROR
}
