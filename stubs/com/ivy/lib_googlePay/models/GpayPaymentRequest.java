package com.ivy.lib_googlePay.models;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the Google Pay library's payment request (the library is not served): the fields
 * of the "parameters" object that the web page sends with initiategPay.
 */
public class GpayPaymentRequest implements Serializable {
    public String merchantName;
    public String gateway;
    public String gatewayMerchantId;
    public String totalPrice;
    public String currencyCode;
    public String countryCode;
    public List<String> allowedCardNetworks;
    public List<String> allowedAuthMethods;
}
