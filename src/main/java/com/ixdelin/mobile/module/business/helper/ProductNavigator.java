/*
 * Builds the mall site's product page url from a product id and opens it through LinkOpener
 * without a title.
 */
package com.ixdelin.mobile.module.business.helper;

import android.content.Context;

import com.ixdelin.mobile.module.common.utils.LinkOpener;

public class ProductNavigator {

    /**
     * Opens the product's page on the mall site.
     */
    public static void openProduct(Context context, int productId) {
        LinkOpener.openUrl(context, "https://" + "www.mall.example" +
                "/mall/platform/product/" + productId);
    }
}
