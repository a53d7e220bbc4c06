/*
 * Shows the subscription offer and connects it to billing. onCreateView attaches a close listener
 * to the body text, starts the billing client connection with a BillingSetupListener that holds
 * the view model, and observes skuDetails with a SkuDetailsObserver given this fragment. The view
 * model is scoped to the activity, so other fragments of that activity using activityViewModels
 * share this SubscriptionViewModel.
 */
package com.dorverio.marson.rszerothree.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.subscription.BillingSetupListener
import app.subscription.SkuDetailsObserver
import app.subscription.SubscriptionCloseListener
import app.subscription.SubscriptionViewModel
import app.ui.binding.ScrollTextBinding
import com.dorverio.marson.rszerothree.MyApplication
import parkour.games.master.R

class SubscriptionFragment : Fragment() {
    private  val viewModel: SubscriptionViewModel by activityViewModels()

    /**
     * The layout is inflated once per fragment with no parent and reused on later reads. The root
     * must be a ScrollView or the cast throws.
     */
    val binding: ScrollTextBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_subscription, null, false)
        // id of the view reported when it is missing from the layout
        var missingId = R.id.confirm_btn
        // Each view that is found moves missingId on to the next one checked, so the exception
        // names the first absent view in the order confirm_btn, disclaimer, imageView2, no_btn,
        // pluses_layout, textView.
        val confirmButton = view.findViewById<Button>(R.id.confirm_btn)
        if (confirmButton != null) {
            missingId = R.id.disclaimer
            val disclaimer = view.findViewById<TextView>(R.id.disclaimer)
            if (disclaimer != null) {
                missingId = R.id.imageView2
                val imageView = view.findViewById<ImageView>(R.id.imageView2)
                if (imageView != null) {
                    missingId = R.id.no_btn
                    val noButton = view.findViewById<TextView>(R.id.no_btn)
                    if (noButton != null) {
                        missingId = R.id.pluses_layout
                        val plusesLayout = view.findViewById<LinearLayout>(R.id.pluses_layout)
                        if (plusesLayout != null) {
                            missingId = R.id.textView
                            val textView = view.findViewById<TextView>(R.id.textView)
                            if (textView != null) {
                                return@lazy ScrollTextBinding(
                                    view as ScrollView, confirmButton, disclaimer, imageView,
                                    noButton, plusesLayout, textView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.bodyText.setOnClickListener(SubscriptionCloseListener(this))
        // Fetched again on every view creation; the same client is passed to the listener so it
        // can be used after setup.
        val billingClient = MyApplication.billingClient()
        // Connection results go to BillingSetupListener, which holds the view model whose
        // skuDetails is observed on the next line.
        billingClient.startConnection(BillingSetupListener(viewModel, billingClient))
        // Tied to the view lifecycle, so updates stop reaching SkuDetailsObserver once the view is
        // destroyed.
        viewModel.skuDetails.observe(viewLifecycleOwner, SkuDetailsObserver(this))
        return binding.root
    }

    companion object {
        const val ZERO = 0
    }
}
