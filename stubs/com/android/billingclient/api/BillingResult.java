// Stands in for Google Play Billing's BillingResult, the outcome of a billing call. Nothing here
// reads one: the type only has to exist for the purchases-updated listener.
package com.android.billingclient.api;

public final class BillingResult {
}
