package com.ss.android.download.api.config;

/**
 * Stand-in for the CSJ/Pangle download SDK's permission-result callback (not served by any
 * registry here): a() when granted, a(permission) with the first permission denied.
 */
public interface t_2 {
    void a();

    void a(String permission);
}
