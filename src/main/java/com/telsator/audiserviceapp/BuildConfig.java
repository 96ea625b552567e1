package com.telsator.audiserviceapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
