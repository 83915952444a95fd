/*
 * Holds one purchase order as a plain mutable record: order numbers, token, SKU, package name,
 * status, product, points, extra, type, payment method, and its start, expiry and purchase dates.
 * Fields are written through setters and read through getters, with no checks or conversion
 * between them, so no call order is needed. A field that is never set stays null, or 0 for the two
 * int fields.
 */
package app.billing;

import java.util.Date;

public final class EphemerisPurchase {
    private String orderNo;
    private String originalOrderNo;
    private String token;
    /**
     * The three Date fields keep the very object passed to their setter, and their getters return
     * it unchanged, so changing that Date afterwards also changes this record.
     */
    private Date expiryDate;
    private String sku;
    private String packageName;
    /** "P" for a paid order. */
    private String status;
    private Date startDate;
    /** Points (days) that the order added. */
    private int points;
    /** The product bought: ephemeris, model or explorer. */
    private String product;
    private int extra;
    private String type;
    private String paymentMethod;
    private Date purchaseDate;

    public final Date getExpiryDate() {
        return expiryDate;
    }

    public final Date getPurchaseDate() {
        return purchaseDate;
    }


    public final String getStatus() {
        return status;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final String getSku() {
        return sku;
    }

    public final int getPoints() {
        return points;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getProduct() {
        return product;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public final int getExtra() {
        return extra;
    }

    public final String getType() {
        return type;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public final void setExtra(int extra) {
        this.extra = extra;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setExpiryDate(Date date) {
        expiryDate = date;
    }

    public final void setPurchaseDate(Date date) {
        purchaseDate = date;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStartDate(Date date) {
        startDate = date;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * There is no range check, so zero or negative points are stored as given.
     */
    public final void setPoints(int points) {
        this.points = points;
    }


    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setProduct(String product) {
        this.product = product;
    }
}
