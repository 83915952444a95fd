package adapters

import com.mikepenz.fastadapter.adapters.ItemAdapter
import scroll.ResultItem

/**
 * The rows of a result list (one ResultItem per result map), handed to a FastAdapter.
 */
open class DayAdapter : ItemAdapter<ResultItem>()
