/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in step with the saved
 * notification preferences. Topic names follow the pattern np_<category>_<audience>, with three
 * categories (news, notice, notification) and the audiences public, police and the shared all. Two
 * entry points, one for public or anonymous users and one for police, each read three boolean
 * preferences and call one subscribe or unsubscribe helper per category. Subscribe helpers join
 * the caller's audience topic and the shared topic, and leave the other audience's topic. That way
 * a device that switches roles ends up in only one audience topic. Every request is started
 * without waiting for its result, and only the outcome is logged. The broadcast topic "all" is
 * handled separately from the category topics.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.fenriria.nepalpolice.sharedpreferences.NotificationsPreferencesManager

class FirebaseUtils {
    companion object {
        /**
         * Joins the broadcast topic "all" and does not touch any np_ category topic. The call
         * returns at once, and the outcome arrives later on the listeners.
         */
        fun subscribeToTopicAll() {
            // subscribe to topic all
            FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener {
                    // Runs on both success and failure, so it logs true or false.
                    Logger.log("subscribe to topic all ${it.isSuccessful}")
                }.addOnFailureListener {
                    // On failure this runs as well as the completion listener above, so a failed
                    // request produces two log lines.
                    Logger.log("exception on subscribe to topic all ${it.localizedMessage}")
                }
        }

        /**
         * Leaves only the broadcast topic; category subscriptions stay as they are.
         */
        fun unsubscribeToTopicAll() {
            // unsubscribe to topic all
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
                .addOnCompleteListener {
                    Logger.log("unsubscribe to topic all ${it.isSuccessful}")
                }.addOnFailureListener {
                    Logger.log("exception on unsubscribe to topic all ${it.localizedMessage}")
                }
        }

        /**
         * Syncs the three category subscriptions for a non-police user from the stored
         * preferences, handling each category on its own. Example: news on, notice off and
         * notification on joins np_news_public, np_news_all, np_notification_public and
         * np_notification_all. It leaves np_news_police, np_notification_police and all three
         * notice topics.
         */
        fun subscribeTopicForPublicOrAnonymous(
            applicationContext: Context
        ) {
            // Fetched on every call, so the values saved at that moment decide the outcome. Call
            // this again after a preference change to apply it.
            val notificationsPreferencesManager =
                NotificationsPreferencesManager.getInstance(
                    applicationContext
                )

            // This single messaging instance is passed to all three helpers used in this pass.
            val firebaseMessaging = FirebaseMessaging.getInstance()

            /**
             * subscribe / unsubscribe to news topic
             */
            if (notificationsPreferencesManager.getNewsPreference()) {
                /**
                 * if news preference is true, it means that user wants to receive news notifications
                 * and we have to subscribe to the news topic
                 *
                 * else we have to unsubscribe to the news topic
                 */
                subscribeToNews(firebaseMessaging)
            } else {
                // Preference off: leaves every news topic, both audience-specific ones and the
                // shared np_news_all.
                unsubscribeToNews(firebaseMessaging)
            }

            /**
             * subscribe / unsubscribe to notice topic
             */
            if (notificationsPreferencesManager.getNoticePreference()) {
                subscribeToNotice(firebaseMessaging)
            } else {
                // Notice is off, so all notice topics are left whatever the news result was.
                unsubscribeToNotice(firebaseMessaging)
            }

            /**
             * subscribe / unsubscribe to notification topic
             */
            if (notificationsPreferencesManager.getNotificationPreference()) {
                subscribeToNotification(firebaseMessaging)
            } else {
                // Notification is off, so all three notification topics are left.
                unsubscribeToNotification(firebaseMessaging)
            }
        }

        /**
         * For a public user: joins the public and shared news topics and leaves the police one, so
         * a device set up earlier as police moves to the public audience. The three requests run
         * concurrently with no guaranteed finishing order. Only successes are logged, so a failed
         * request leaves no trace in the log.
         */
        private fun subscribeToNews(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_news_public
            firebaseMessaging.subscribeToTopic("np_news_public")
                .addOnSuccessListener {
                    Logger.log("subscribe news to public success")
                }

            // subscribe to topic np_news_all
            firebaseMessaging.subscribeToTopic("np_news_all")
                .addOnSuccessListener {
                    Logger.log("subscribe news all success")
                }

            // unsubscribe to np_news_police
            firebaseMessaging.unsubscribeFromTopic("np_news_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to police success")
                }
        }

        /**
         * Leaves all three news topics whatever the audience. Its effect matches
         * unsubscribeToNewsOfPolice; only the order of the calls differs.
         */
        private fun unsubscribeToNews(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_news_public
            firebaseMessaging.unsubscribeFromTopic("np_news_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to public success")
                }

            // unsubscribe to np_news_all
            firebaseMessaging.unsubscribeFromTopic("np_news_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news all success")
                }

            // unsubscribe to np_news_police
            firebaseMessaging.unsubscribeFromTopic("np_news_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to police success")
                }
        }

        /**
         * Same pattern as subscribeToNews for the notice category: joins public and all, leaves
         * police.
         */
        private fun subscribeToNotice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_notice_public
            firebaseMessaging.subscribeToTopic("np_notice_public")
                .addOnSuccessListener {
                    Logger.log("subscribe notice to public success")
                }

            // subscribe to topic np_notice_all
            firebaseMessaging.subscribeToTopic("np_notice_all")
                .addOnSuccessListener {
                    Logger.log("subscribe notice all success")
                }

            // unsubscribe to np_notice_police
            firebaseMessaging.unsubscribeFromTopic("np_notice_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to police success")
                }
        }

        /**
         * Leaves all three notice topics, the same set that unsubscribeToNoticeOfPolice removes.
         */
        private fun unsubscribeToNotice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_notice_public
            firebaseMessaging.unsubscribeFromTopic("np_notice_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to public success")
                }

            // unsubscribe to np_notice_all
            firebaseMessaging.unsubscribeFromTopic("np_notice_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice all success")
                }

            // unsubscribe to np_notice_police
            firebaseMessaging.unsubscribeFromTopic("np_notice_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to police success")
                }
        }

        /**
         * Notification counterpart of subscribeToNews. np_notification_all is joined by public and
         * police devices alike, so a message sent to it reaches both audiences.
         */
        private fun subscribeToNotification(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_notification_public
            firebaseMessaging.subscribeToTopic("np_notification_public")
                .addOnSuccessListener {
                    Logger.log("subscribe notification to public success")
                }

            // subscribe to topic np_notification_all
            firebaseMessaging.subscribeToTopic("np_notification_all")
                .addOnSuccessListener {
                    Logger.log("subscribe notification all success")
                }

            // unsubscribe to np_notification_police
            firebaseMessaging.unsubscribeFromTopic("np_notification_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to police success")
                }
        }

        /**
         * Leaves the public, all and police notification topics, and logs only the successes.
         */
        private fun unsubscribeToNotification(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_notification_public
            firebaseMessaging.unsubscribeFromTopic("np_notification_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to public success")
                }

            // unsubscribe to np_notification_all
            firebaseMessaging.unsubscribeFromTopic("np_notification_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification all success")
                }

            // unsubscribe to np_notification_police
            firebaseMessaging.unsubscribeFromTopic("np_notification_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to police success")
                }
        }

        /**
         * Police counterpart of subscribeTopicForPublicOrAnonymous. It reads the same three
         * preferences, but its helpers swap the roles of the _police and _public topics. Whichever
         * entry point runs last decides which audience topics the device keeps. Example: news on,
         * notice off and notification on joins np_news_police, np_news_all, np_notification_police
         * and np_notification_all. It leaves np_news_public, np_notification_public and every
         * notice topic.
         */
        fun subscribeTopicForPolice(
            applicationContext: Context
        ) {
            val notificationsPreferencesManager =
                NotificationsPreferencesManager.getInstance(
                    applicationContext
                )

            // Shared by every helper call below, as in the public path.
            val firebaseMessaging = FirebaseMessaging.getInstance()

            /**
             * subscribe / unsubscribe to news topic
             */
            if (notificationsPreferencesManager.getNewsPreference()) {
                /**
                 * if news preference is true, it means that user wants to receive news notifications
                 * and we have to subscribe to the news topic
                 *
                 * else we have to unsubscribe to the news topic
                 */
                subscribeToNewsOfPolice(firebaseMessaging)
            } else {
                // Preference off: the audience no longer matters, so all three news topics are
                // left.
                unsubscribeToNewsOfPolice(firebaseMessaging)
            }

            /**
             * subscribe / unsubscribe to notice topic
             */
            if (notificationsPreferencesManager.getNoticePreference()) {
                // Checked independently of the news result; notice on joins the police and shared
                // notice topics.
                subscribeToNoticeOfPolice(firebaseMessaging)
            } else {
                unsubscribeToNoticeOfPolice(firebaseMessaging)
            }

            /**
             * subscribe / unsubscribe to notification topic
             */
            if (notificationsPreferencesManager.getNotificationPreference()) {
                subscribeToNotificationOfPolice(firebaseMessaging)
            } else {
                unsubscribeToNotificationOfPolice(firebaseMessaging)
            }
        }

        /**
         * Joins the police and shared news topics and leaves np_news_public, undoing any earlier
         * public subscription. As in the public helpers, requests are not awaited and only
         * successes are logged.
         */
        private fun subscribeToNewsOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_news_police
            firebaseMessaging.subscribeToTopic("np_news_police")
                .addOnSuccessListener {
                    Logger.log("subscribe news to police success")
                }

            // subscribe to topic np_news_all
            firebaseMessaging.subscribeToTopic("np_news_all")
                .addOnSuccessListener {
                    Logger.log("subscribe news all success")
                }

            // unsubscribe to np_news_public
            firebaseMessaging.unsubscribeFromTopic("np_news_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to public success")
                }
        }

        /**
         * Removes the same three news topics as unsubscribeToNews.
         */
        private fun unsubscribeToNewsOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_news_police
            firebaseMessaging.unsubscribeFromTopic("np_news_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to police success")
                }

            // unsubscribe to np_news_all
            firebaseMessaging.unsubscribeFromTopic("np_news_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news all success")
                }

            // unsubscribe to np_news_public
            firebaseMessaging.unsubscribeFromTopic("np_news_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe news to public success")
                }
        }

        /**
         * Notice version of subscribeToNewsOfPolice: joins police and all, leaves public.
         */
        private fun subscribeToNoticeOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_notice_police
            firebaseMessaging.subscribeToTopic("np_notice_police")
                .addOnSuccessListener {
                    Logger.log("subscribe notice to police success")
                }

            // subscribe to topic np_notice_all
            firebaseMessaging.subscribeToTopic("np_notice_all")
                .addOnSuccessListener {
                    Logger.log("subscribe notice all success")
                }

            // unsubscribe to np_notice_public
            firebaseMessaging.unsubscribeFromTopic("np_notice_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to public success")
                }
        }

        /**
         * Removes all three notice topics.
         */
        private fun unsubscribeToNoticeOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_notice_police
            firebaseMessaging.unsubscribeFromTopic("np_notice_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to police success")
                }

            // unsubscribe to np_notice_all
            firebaseMessaging.unsubscribeFromTopic("np_notice_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice all success")
                }

            // unsubscribe to np_notice_public
            firebaseMessaging.unsubscribeFromTopic("np_notice_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notice to public success")
                }
        }

        /**
         * Notification version: joins police and all, leaves public.
         */
        private fun subscribeToNotificationOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // subscribe to topic np_notification_police
            firebaseMessaging.subscribeToTopic("np_notification_police")
                .addOnSuccessListener {
                    Logger.log("subscribe notification to police success")
                }

            // subscribe to topic np_notification_all
            firebaseMessaging.subscribeToTopic("np_notification_all")
                .addOnSuccessListener {
                    Logger.log("subscribe notification all success")
                }

            // unsubscribe to np_notification_public
            firebaseMessaging.unsubscribeFromTopic("np_notification_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to public success")
                }
        }

        /**
         * Removes all three notification topics, as unsubscribeToNotification does.
         */
        private fun unsubscribeToNotificationOfPolice(
            firebaseMessaging: FirebaseMessaging
        ) {
            // unsubscribe to np_notification_police
            firebaseMessaging.unsubscribeFromTopic("np_notification_police")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to police success")
                }

            // unsubscribe to np_notification_all
            firebaseMessaging.unsubscribeFromTopic("np_notification_all")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification all success")
                }

            // unsubscribe to np_notification_public
            firebaseMessaging.unsubscribeFromTopic("np_notification_public")
                .addOnSuccessListener {
                    Logger.log("unsubscribe notification to public success")
                }
        }
    }
}
