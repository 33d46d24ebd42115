/*
 * Pairs a status code with an optional exception, and each constructor sets only the fields it
 * takes.
 */
package unnamed

class ApiResult {

    companion object {
        const val STATUS_SUCCESS: Int = 0
        const val STATUS_LOADING: Int = 1
        const val STATUS_BAD_REQUEST: Int = 400
    }

    constructor(code: Int) {
        this.code = code
    }

    /**
     * The code field keeps its default of 0, which equals STATUS_SUCCESS.
     */
    constructor(exception: Exception?) {
        this.exception = exception
    }

    constructor(code: Int, exception: Exception?){
        this.code = code
        this.exception = exception
    }

    var code: Int = 0
    var exception: Exception? = null
}
