/*
 * Value holder for a reply's id, message and status strings.
 */
package `in`.calvaria.mesanger.models.logcall

data class LogCallResponse(val id:String, val message: String, val status:String) {
}
