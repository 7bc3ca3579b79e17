package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;

/**
 * Stand-in for the consent SDK's consent-status request: with no consent service, the status is
 * "not required" and the update succeeds.
 */
public final class lIlL1II_2 implements Runnable {
    private final ILl1L11l_2.Requester requester;
    private final Activity activity;
    private final Object parameters;
    private final OnConsentInfoUpdateSuccessListener success;
    private final OnConsentInfoUpdateFailureListener failure;

    public lIlL1II_2(ILl1L11l_2.Requester requester, Activity activity, Object parameters,
                     OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
