package aircraft

import java.io.IOException

/** The aircraft service could not be reached (no network, or the request failed on the way). */
class NetworkUnavailableException : IOException()

/** The aircraft service answered with a passing fault; tracking goes on and tries again. */
class TransientServiceException(message: String?) : Exception(message)
