// Stands in for Glide's DataFetcher (renamed).
package com.bumptech.glide.load.data;

public interface e_2 {
}
