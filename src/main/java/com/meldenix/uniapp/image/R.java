package com.meldenix.uniapp.image;

public final class R {
    private R() {
    }
}
