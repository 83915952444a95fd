package com.dorvodor.photographertools.common;

import android.content.Context;

import app.billing.SkuInfo;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;
import java.util.UUID;

/**
 * Adapter that hands a Parse query result to MainActivity.onUpgradePriceFetched along
 * with the uuid, SKU and context captured when the query was made.
 */
public final class ParseFindCallback implements FindCallback<ParseObject> {
    public final UUID uuid;
    public final SkuInfo target;
    public final Context context;

    public ParseFindCallback(UUID uuid, SkuInfo target, Context context) {
        this.uuid = uuid;
        this.target = target;
        this.context = context;
    }

    public final void onFindResult(List list, ParseException parseException) {
        MainActivity.onUpgradePriceFetched(this.uuid, this.target, this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> list, ParseException parseException) {
        onFindResult(list, parseException);
    }
}
