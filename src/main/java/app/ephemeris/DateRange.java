/*
 * Mutable pair of StopTable ends, both null until set; the fields are transient, so serializers
 * that honour that modifier leave them out.
 */
package app.ephemeris;

public final class DateRange {
    private transient StopTable endDate;

    private transient StopTable startDate;

    public final StopTable getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(StopTable endDate) {
        this.endDate = endDate;
    }

    public final StopTable getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(StopTable startDate) {
        this.startDate = startDate;
    }


}
