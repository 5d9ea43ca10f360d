package com.garvavan.net;

public final class BuildConfig {
}
