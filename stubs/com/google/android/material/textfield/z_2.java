// Stands in for a Material text-field callback interface that the shrinker emptied; no method is
// left of it.
package com.google.android.material.textfield;

public interface z_2 {
}
