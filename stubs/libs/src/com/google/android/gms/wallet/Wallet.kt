// Stand-in for play-services-wallet (com.google.android.gms.wallet): Wallet, WalletOptions, PaymentsClient, IsReadyToPayRequest,
// PaymentDataRequest, PaymentData, AutoResolveHelper. Billing stand-in: the client is never ready to pay and no payment is ever made.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Only the environment is kept on the options. In this stub, nothing here contacts Play services.
 */
object Wallet {

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 1

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    /**
     * The activity is ignored in this stub, while the real client is tied to it.
     */
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options)
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    /** Google Pay is not available here: always false. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    /** No payment sheet here: the task fails with a canceled status. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "Google Pay is not available")))
}

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        internal const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /** Delivers the task's outcome to [activity]'s onActivityResult with [requestCode]. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { completed ->
            val data = Intent()
            // Unlike the real helper, this never starts a resolution screen. A failed task goes
            // straight back as RESULT_ERROR with its status, and a success goes back as RESULT_OK.
            val resultCode = if (completed.isSuccessful) {
                val result = completed.result
                if (result is PaymentData) data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, result.toJson())
                Activity.RESULT_OK
            } else {
                val error = completed.exception
                val status = (error as? ApiException)?.status
                    ?: Status(CommonStatusCodes.INTERNAL_ERROR, error?.message)
                data.putExtra(EXTRA_STATUS, status)
                RESULT_ERROR
            }
            activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)
                .send(activity, resultCode, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
