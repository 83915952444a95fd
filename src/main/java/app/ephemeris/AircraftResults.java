/*
 * Builds two Result objects once, at class initialization, and every getter call returns those
 * same instances: one wraps the empty AircraftResponse for success, the other wraps a new
 * Exception for failure.
 */
package app.ephemeris;

import com.dorvodor.photographertools.common.airplane.AircraftResponse;

import app.camera.Result;

public abstract class AircraftResults {
    private static final Result successResult;
    private static final Result errorResult;

    public static final Result getErrorResult() {
        return errorResult;
    }

    public static final Result getSuccessResult() {
        return successResult;
    }

    static {
        successResult = new Result(AircraftResponse.Companion.getEmpty());
        errorResult = new Result(new Exception(""));
    }
}
