package unnamed

/**
 * The outcome of the last survey, as the survey page reports it through its SurveyDetail deep
 * link (message, status code p, amount a, survey type m); read when the survey web view decides
 * between the success screen and going back.
 */
object SurveyParams {
    var message: String = ""
    var statusCode: String = "0"
    var amount: String = "0"
    var surveyType: String = ""
}
