package com.solsalix.photorepair;

public final class BuildConfig {
}
