package com.galveren.peoplemodules

import android.Manifest
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import nl.alverex.api.Router
import nl.alverex.wemalibrary.ApplicationActivity
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.globalContext
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import peopleserver.PeopleServer
import java.time.Duration

/** Each test runs against a fresh server stand-in, which the app is pointed at */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: PeopleServer

    @Before
    fun startServer() {
        server = PeopleServer.start()
        Router.baseUrl = server.baseUrl()
        CoreDataStorage.deeplinkPush = null
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper, where the answers arrive, until condition holds */
    fun waitUntil(condition: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("no answer in time")
    }

    /** Lets the calls in flight answer: until the server has been quiet for a moment */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls f with a completion handler and waits for its value */
    fun <T> await(f: ((T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        f { results.add(it) }
        waitUntil { results.isNotEmpty() }
        return results.first()
    }

    fun await(f: (() -> Unit) -> Unit) {
        var done = false
        f { done = true }
        waitUntil { done }
    }

    /** An activity of the app's library in front, as globalContext, for calls without a screen */
    fun plainActivity(): ApplicationActivity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()

    /** Puts the loader up, as a screen does before a call, runs call, then waits past the
     *  loader's delayed dismiss until it is gone */
    fun closesTheLoader(call: () -> Unit) {
        val loader = DialogHelper.run { createProgressDialog(); showProgressDialog(); getProgressDialog()!! }
        call()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            !loader.isShowing
        }
    }

    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun snackbarText(): String? =
        globalContext.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
