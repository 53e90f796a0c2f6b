package app.util

import com.syrerex.day.note.bean.NoteTitleResponse
import java.util.UUID

object IdUtils {
    @JvmStatic
    fun createId(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * The trailing "add" tab entry: not a folder (type 1), with an id of its own.
     */
    @JvmStatic
    fun newId(): NoteTitleResponse = NoteTitleResponse(noteTitleId = createId(), name = "+", type = 1)

    @JvmStatic
    fun createTitle(name: String, bgColor: String, sort: Long): NoteTitleResponse =
        NoteTitleResponse(sort = sort, noteTitleId = createId(), bgColor = bgColor, name = name)
}
