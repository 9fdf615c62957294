// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// BillingFlowParams, what a purchase flow is started for (a SkuDetails or a list of ProductDetails).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final SkuDetails skuDetails;
    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(SkuDetails skuDetails, List<ProductDetailsParams> productDetailsParamsList) {
        this.skuDetails = skuDetails;
        this.productDetailsParamsList = productDetailsParamsList;
    }

    /** The product ids this flow is for. */
    List<String> productIds() {
        List<String> ids = new ArrayList<>();
        if (skuDetails != null) ids.add(skuDetails.getSku());
        for (ProductDetailsParams params : productDetailsParamsList) ids.add(params.productDetails.getProductId());
        return ids;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private SkuDetails skuDetails;
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        public Builder setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        /**
         * Unlike the library, build checks nothing: a flow with no product details builds here and
         * fails only at launch, with DEVELOPER_ERROR.
         */
        public BillingFlowParams build() { return new BillingFlowParams(skuDetails, productDetailsParamsList); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) { this.productDetails = productDetails; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) { this.productDetails = productDetails; return this; }

            /**
             * The stub takes no offer token; the library requires one for subscriptions.
             */
            public ProductDetailsParams build() { return new ProductDetailsParams(productDetails); }
        }
    }
}
