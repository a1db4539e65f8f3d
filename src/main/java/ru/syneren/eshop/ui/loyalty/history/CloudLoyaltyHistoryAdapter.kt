/*
 * Shows loyalty history entries in a RecyclerView through a ListAdapter. It diffs the list with
 * ItemDiffCallback over HistoryItemComparator. Each row is inflated from the history item layout,
 * and bind fills it from one entry. The operation code sets the row's sign and colour, the ISO
 * timestamp becomes a short date, and the amount is shown as its magnitude.
 */
package ru.syneren.eshop.ui.loyalty.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import app.model.CloudLoyaltyHistory
import ru.syneren.eshop.ui.ItemDiffCallback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class CloudLoyaltyHistoryAdapter :
    ListAdapter<CloudLoyaltyHistory, CloudLoyaltyHistoryAdapter.ViewHolder>(ItemDiffCallback(HistoryItemComparator)) {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)

        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.loyalty_cl_history_list_item,
                parent,
                false
            )
        )

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(item: CloudLoyaltyHistory) {
            // The sign and colour come from the operation code, not from the amount's own sign.
            val historyType = getHistoryType(item)
            val color: Int
            val sign: String

            when (historyType) {
                HistoryType.POSITIVE -> {
                    color = ContextCompat.getColor(containerView.context, R.color.loyalty_cl_positiveHistory)
                    sign = "+"
                }
                HistoryType.NEGATIVE -> {
                    color = ContextCompat.getColor(containerView.context, R.color.loyalty_cl_negativeHistory)
                    sign = "-"
                }
            }

            // Both formatters are created on every bind, since SimpleDateFormat instances are not
            // shared here.
            val outputSDF = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

            // The input is expected to carry a UTC offset such as +03:00 (XXX), and parse throws
            // ParseException if item.at does not match.
            val atDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).parse(item.at)

            // The date is rendered in the device's time zone, so an entry near midnight UTC can
            // show the neighbouring day.
            outputSDF.timeZone = TimeZone.getDefault()

            // The magnitude is formatted with the default locale, so the decimal separator may be
            // a comma. For example, amount -12.5 with OPERATION_APPLIED displays as "- 12.50" in
            // the negative colour.
            val amount = String.format("%.2f", abs(item.amount))
            val bonuses = "$sign $amount"

            containerView.findViewById<TextView>(ViewIds.date).text =
                outputSDF.format(atDate)
            containerView.findViewById<TextView>(ViewIds.title).text = item.operationName
            containerView.findViewById<TextView>(ViewIds.bonuses).text = bonuses
            containerView.findViewById<TextView>(ViewIds.bonuses).setTextColor(color)
        }
    }

    /**
     * Redeeming, recalling, cancelling, expiring and collect reversals count as negative.
     * Receiving, refunding, collecting and apply reversals count as positive. Any unknown code
     * also falls back to NEGATIVE.
     */
    private fun getHistoryType(item: CloudLoyaltyHistory): HistoryType =
        when (item.operation) {
            "OPERATION_APPLIED" -> HistoryType.NEGATIVE
            "OPERATION_RECALLED" -> HistoryType.NEGATIVE
            "OPERATION_RECEIVED" -> HistoryType.POSITIVE
            "OPERATION_REFUNDED" -> HistoryType.POSITIVE
            "OPERATION_CANCELLED" -> HistoryType.NEGATIVE
            "OPERATION_APPLY_REVERTED" -> HistoryType.POSITIVE
            "OPERATION_COLLECT_REVERTED" -> HistoryType.NEGATIVE
            "OPERATION_COLLECTED" -> HistoryType.POSITIVE
            "OPERATION_EXPIRED" -> HistoryType.NEGATIVE
            else -> HistoryType.NEGATIVE
        }
}
