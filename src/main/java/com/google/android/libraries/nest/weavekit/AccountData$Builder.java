/*
 * Collects the five values an AccountData needs and converts each setter's input into the form it
 * stores. The JSON payload stays an object until build turns it into text, service config text is
 * Base64-decoded while byte input is copied, and a service ID string is parsed as a number. build
 * then passes the values to the AccountData constructor in the order that constructor takes them.
 */
package com.google.android.libraries.nest.weavekit;

import android.util.Base64;

import java.util.Arrays;

import org.json.JSONObject;

import unnamed.Preconditions;

/**
 * A class for building {@link AccountData} instances.
 * <p>
 * You must provide at least the user ID, service ID, service config, pairing token, and
 * payload before calling {@link #build()}.
 */
public class AccountData$Builder {
    /**
     * Kept as a JSONObject, so edits made to it after setPayload still show in the text that build
     * produces.
     */
    private JSONObject payload;
    private Long serviceId;
    private String userId;
    private byte[] serviceConfig;
    private String pairingToken;

    /**
     * The checks run in this order, so the first unset field decides the exception message; values
     * are only checked for being set, so an empty user ID or an empty config array passes.
     */
    public AccountData build() {
        if (serviceId == null) {
            throw new IllegalArgumentException("Must provide the service ID.");
        }
        if (userId == null) {
            throw new IllegalArgumentException("Must provide the user ID.");
        }
        if (serviceConfig == null) {
            throw new IllegalArgumentException("Must provide a service configuration.");
        }
        if (pairingToken == null) {
            throw new IllegalArgumentException("Must provide a pairing token.");
        }
        if (payload == null) {
            throw new IllegalArgumentException("Must provide payload.");
        }
        return new AccountData(payload.toString(), serviceId, userId, serviceConfig, pairingToken);
    }

    public AccountData$Builder setPairingToken(String pairingToken) {
        this.pairingToken = Preconditions.checkNotNull(pairingToken, "pairingToken");
        return this;
    }

    public AccountData$Builder setPayload(JSONObject payload) {
        this.payload = Preconditions.checkNotNull(payload, "payload");
        return this;
    }

    public AccountData$Builder setServiceConfig(byte[] serviceConfig) {
        Preconditions.checkNotNull(serviceConfig, "serviceConfig");
        this.serviceConfig = Arrays.copyOf(serviceConfig, serviceConfig.length);
        return this;
    }

    public AccountData$Builder setServiceConfig(String serviceConfig) {
        // Flag 0 is Base64.DEFAULT; malformed text throws IllegalArgumentException.
        this.serviceConfig = Base64.decode(Preconditions.checkNotNull(serviceConfig, "serviceConfig"), 0);
        return this;
    }

    public AccountData$Builder setServiceId(long serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public AccountData$Builder setServiceId(String serviceId) {
        // Long.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x10" and "020"
        // both give 16; other text throws NumberFormatException, and null throws
        // NullPointerException.
        this.serviceId = Long.decode(serviceId);
        return this;
    }

    public AccountData$Builder setUserId(String userId) {
        this.userId = Preconditions.checkNotNull(userId, "userId");
        return this;
    }
}
