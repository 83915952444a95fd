// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served: a place search by keyword.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private String keyword, region;
    private boolean regionFix;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }

    public SuggestionParam regionFix(boolean regionFix) {
        this.regionFix = regionFix;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }

    public boolean isRegionFix() {
        return regionFix;
    }
}
