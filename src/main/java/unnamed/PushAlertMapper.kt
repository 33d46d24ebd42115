package unnamed

import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean

/**
 * A stored push alert row as the swagcode screen lists it.
 */
object PushAlertMapper {
    fun map(bean: PushAlertBean): PushAlert = PushAlert(
        rowIdNumber = bean.row_id,
        title = bean.title,
        message = bean.message,
        deeplinkUrl = bean.deeplinkUrl,
        swagcodeAlertTypeValue = bean.swagcode_alert_type,
        date = bean.date,
        member_id = bean.member_id,
    )
}
