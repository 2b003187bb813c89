package com.ixdelin.mobile.module.common.models;

/**
 * A banner of the home carousel. Its type says what a tap opens: 1 its category, 2 its product,
 * 3 its custom link, 4 its shop; only the target of that type is set.
 */
public class NewBanner {
    /**
     * Takes a value from 1 to 4. A tap reads only the matching target, so the other three may stay
     * null.
     */
    private int mallBannerType;
    /**
     * The title of what a tap opens: the all-types screen, a category page or a custom link.
     */
    private String bannerName;
    /**
     * Loaded 160dp high, with the width free, by BannerPagerAdapter.
     */
    private String bannerImage;
    private Category category;
    private Product product;
    private Custom custom;
    private Shop shop;

    public NewBanner(int mallBannerType, String bannerName, String bannerImage, Category category,
                     Product product, Custom custom, Shop shop) {
        this.mallBannerType = mallBannerType;
        this.bannerName = bannerName;
        this.bannerImage = bannerImage;
        this.category = category;
        this.product = product;
        this.custom = custom;
        this.shop = shop;
    }

    public int getMallBannerType() {
        return mallBannerType;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public Category getCategory() {
        return category;
    }

    public Product getProduct() {
        return product;
    }

    public Custom getCustom() {
        return custom;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * jump 1 opens the app's own list of all product types; any other value the category's page.
     */
    public static class Category {
        /**
         * Goes into the category link, so id 9 opens .../mall/platform/category/9.
         */
        private int id;
        private int jump;

        public Category(int id, int jump) {
            this.id = id;
            this.jump = jump;
        }

        public int getId() {
            return id;
        }

        public int getJump() {
            return jump;
        }
    }

    public static class Custom {
        /**
         * Opened as given, with the banner's name as its title.
         */
        private String urlStr;

        public Custom(String urlStr) {
            this.urlStr = urlStr;
        }

        public String getUrlStr() {
            return urlStr;
        }
    }

    public static class Shop {
        /**
         * Sent as the int extra "id" with the shop intent. If no app resolves that intent, a tap
         * starts nothing.
         */
        private int id;

        public Shop(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
