package app.billing;

import java.util.Date;

/**
 * Mutable purchase record. Strings and dates are null, and numbers are 0, until their setters run.
 */
public final class EphemerisPurchase {
    private String orderId;
    private String token;
    /**
     * Date fields keep the caller's objects, not copies. java.util.Date is mutable, so changes
     * made to a Date after it is set show through the getters.
     */
    private Date expiryDate;
    private String sku;
    private String packageName;
    private int status;
    private Date startDate;
    private int quantity;
    private String productId;
    private Date purchaseDate;

    public final Date getExpiryDate() {
        return expiryDate;
    }

    public final Date getPurchaseDate() {
        return purchaseDate;
    }


    public final int getStatus() {
        return status;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final String getSku() {
        return sku;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setExpiryDate(Date date) {
        expiryDate = date;
    }

    public final void setPurchaseDate(Date date) {
        purchaseDate = date;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStartDate(Date date) {
        startDate = date;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public final void setToken(String token) {
        this.token = token;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }
}
