package com.bumptech.glide.t.l;

/**
 * Stand-in for the pooled object's state holder that a_2 calls: b(boolean) records whether the
 * object is back in its pool.
 */
public class c_2 {
    private volatile boolean recycled;

    public void b(boolean isRecycled) {
        this.recycled = isRecycled;
    }
}
