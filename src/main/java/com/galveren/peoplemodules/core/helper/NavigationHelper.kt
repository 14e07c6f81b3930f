/*
 * Builds the app's navigation graph and bottom menu from the server config in CoreDataStorage,
 * keeps the menu badges in step with that config, and routes deep links into module screens. Two
 * tables drive it. One maps module keys to a nav graph, a destination id and an icon. The other
 * maps deep-link types to an ordered list of destinations to push, the module that must be enabled
 * and an optional model class to fetch. generateGraph should run first: it fills mainMenuIds and
 * registers dynamic-form modules in the module table, which generateBottomMenuItems, updateBadges
 * and deepLinkTo then read. setBottomNavigationView must be called before any deep link is
 * followed, because deepLinkTo uses the view without checking it.
 */
package com.galveren.peoplemodules.core.helper

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.navOptions

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galveren.peoplemodules.R
import com.galveren.peoplemodules.core.api.CoreApi
import com.galveren.peoplemodules.core.controller.PdfWebview
import com.galveren.peoplemodules.core.controller.profile.ProfileDirections
import com.galveren.peoplemodules.core.model.Agenda
import com.galveren.peoplemodules.core.model.ChatChannel
import com.galveren.peoplemodules.core.model.ConfigItem
import com.galveren.peoplemodules.core.model.Document
import com.galveren.peoplemodules.core.model.Employee
import com.galveren.peoplemodules.core.model.EmployeeResponse
import com.galveren.peoplemodules.core.model.EnqueteForm
import com.galveren.peoplemodules.core.model.FeedItem
import com.galveren.peoplemodules.core.model.InfoPage
import com.galveren.peoplemodules.core.model.MenuItem
import com.galveren.peoplemodules.core.model.News
import com.galveren.peoplemodules.core.model.Notification
import com.galveren.peoplemodules.core.model.Regulation
import com.galveren.peoplemodules.core.model.Toolbox
import com.galveren.peoplemodules.core.model.Translation

import java.util.Locale

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.globalContext
import nl.alverex.wemalibrary.toUrl

object NavigationHelper {

    /**
     * Describes one module: the nav graph resource to inflate, the destination id used for its
     * menu entry, and a fallback drawable; dynamic-form modules are registered with icon 0.
     */
    data class ModuleNavigation(
        val navGraphRes: Int,
        val fragmentRes: Int,
        val iconRes: Int
    )

    /**
     * One step of a deep link's back stack. An onlyIfId step is pushed only when the target object
     * was found. A withAction step uses the NavDirections passed to deepLinkTo when there is one,
     * and otherwise falls back to resId and args.
     */
    data class DeepLinkBackStack(
        val resId: Int,
        val args: Bundle? = null,
        val onlyIfId: Boolean = false,
        val withAction: Boolean = false
    )

    /**
     * module is compared without regard to case against the config's main and more lists to decide
     * whether the link may be followed; objectModel, when set, is the class fetched by id before
     * the detail step is shown.
     */
    data class DeepLinkType(
        val backStackList: List<DeepLinkBackStack>,
        val module: String,
        val objectModel: Class<*>?
    )

    /**
     * Keys are lower-case module names, so every lookup lowercases with Locale.ROOT first; the
     * table is mutable because addCustomModuleGraph and the dynamic-form handling add entries at
     * run time.
     */
    private var moduleNavigationHash: HashMap<String, ModuleNavigation> = hashMapOf(
        "news" to ModuleNavigation(R.navigation.nav_news, R.id.nav_news, R.drawable.news),
        "toolbox" to ModuleNavigation(R.navigation.nav_toolbox, R.id.nav_toolbox, R.drawable.toolbox),
        "profile" to ModuleNavigation(
            R.navigation.nav_profile,
            R.id.nav_profile,
            R.drawable.profile
        ),
        "smoolbook" to ModuleNavigation(
            R.navigation.nav_smoolbook,
            R.id.nav_smoolbook,
            R.drawable.faces
        ),
        "more" to ModuleNavigation(R.navigation.nav_more, R.id.nav_more, R.drawable.menu),
        "regulation" to ModuleNavigation(
            R.navigation.nav_regulation,
            R.id.nav_regulation,
            R.drawable.manual
        ),
        "notification" to ModuleNavigation(
            R.navigation.nav_notification,
            R.id.nav_notification,
            R.drawable.messages
        ),
        "accidentreport" to ModuleNavigation(
            R.navigation.nav_accidentreport,
            R.id.nav_accidentreport,
            R.drawable.safety
        ),
        "inspection" to ModuleNavigation(
            R.navigation.nav_inspection,
            R.id.nav_inspection,
            R.drawable.inspection
        ),
        "employeenewstimeline" to ModuleNavigation(
            R.navigation.nav_employeenewstimeline,
            R.id.nav_employeenewstimeline,
            R.drawable.feed
        ),
        "payslip" to ModuleNavigation(
            R.navigation.nav_payslip,
            R.id.nav_payslip,
            R.drawable.projects
        ),
        "absence" to ModuleNavigation(
            R.navigation.nav_absence,
            R.id.nav_absence,
            R.drawable.absence
        ),
        "declaration" to ModuleNavigation(
            R.navigation.nav_declaration,
            R.id.nav_declaration,
            R.drawable.declaration
        ),
        "event" to ModuleNavigation(R.navigation.nav_event, R.id.nav_event, R.drawable.agenda),
        "sickreport" to ModuleNavigation(
            R.navigation.nav_sickreport,
            R.id.nav_sickreport,
            R.drawable.illness
        ),
        "damagereport" to ModuleNavigation(
            R.navigation.nav_damagereport,
            R.id.nav_damagereport,
            R.drawable.damage
        ),
        "infopage" to ModuleNavigation(
            R.navigation.nav_infopage,
            R.id.nav_infopage,
            R.drawable.info
        ),
        "clothingorder" to ModuleNavigation(
            R.navigation.nav_clothingorder,
            R.id.nav_clothingorder,
            R.drawable.clothing
        ),
        "contactcategory" to ModuleNavigation(
            R.navigation.nav_contactcategory,
            R.id.nav_contactcategory,
            R.drawable.more_idea
        ),
        "feedback" to ModuleNavigation(
            R.navigation.nav_feedback,
            R.id.nav_feedback,
            R.drawable.surveys
        ),
        "chat" to ModuleNavigation(R.navigation.nav_chat, R.id.nav_chat, R.drawable.chat_icon),
        "hourregistration" to ModuleNavigation(
            R.navigation.nav_hourregistration,
            R.id.nav_hourregistration,
            R.drawable.clock
        ),
        "newsletter" to ModuleNavigation(
            R.navigation.nav_newsletter,
            R.id.nav_newsletter,
            R.drawable.newsletter
        ),
        "mkg" to ModuleNavigation(R.navigation.nav_mkg, R.id.nav_mkg, R.drawable.mkg_logo_icon),
        "digitalkeys" to ModuleNavigation(
            R.navigation.nav_digitalkeys,
            R.id.nav_digitalkeys,
            R.drawable.key
        )
    )

    /**
     * Keys are lower-case deep-link types. Each list starts with the module's top destination,
     * which deepLinkTo also uses as the selected tab id when the module is not in the more menu.
     */
    private var deepLinkNavigationHash: HashMap<String, DeepLinkType> = hashMapOf(
        "absence_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_absence),
                DeepLinkBackStack(R.id.absenceRequestScreen)
            ), "Absence", null
        ),
        "absence_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_absence)
            ), "Absence", null
        ),
        "accidentreport_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_accidentreport),
                DeepLinkBackStack(R.id.safetyRequest)
            ), "AccidentReport", null
        ),
        "accidentreport_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_accidentreport)
            ), "AccidentReport", null
        ),
        "chat_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_chat)
            ), "Chat", null
        ),
        "chat_conversation" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_chat),
                DeepLinkBackStack(R.id.chatOverview, onlyIfId = true)
            ), "Chat", ChatChannel::class.java
        ),
        "clothingorder_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_clothingorder),
                DeepLinkBackStack(R.id.clothingRequest)
            ), "ClothingOrder", null
        ),
        "clothingorder_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_clothingorder)
            ), "ClothingOrder", null
        ),
        "contactcategory_submit" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_contactcategory)
            ), "ContactCategory", null
        ),
        "declaration_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_declaration),
                DeepLinkBackStack(R.id.declarationRequest)
            ), "Declaration", null
        ),
        "declaration_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_declaration)
            ), "Declaration", null
        ),
        "employeenewstimeline_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_employeenewstimeline),
                DeepLinkBackStack(R.id.feedDetail, onlyIfId = true)
            ), "EmployeeNewsTimeline", FeedItem::class.java
        ),
        "employeenewstimeline_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_employeenewstimeline)
            ), "EmployeeNewsTimeline", null
        ),
        "event_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_event),
                DeepLinkBackStack(R.id.agendaDetail, onlyIfId = true)
            ), "Event", Agenda::class.java
        ),
        "event_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_event)
            ), "Event", null
        ),
        "feedback_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_feedback)
            ), "Feedback", null
        ),
        "feedback_submit" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_feedback),
                DeepLinkBackStack(R.id.enqueteCompleting, onlyIfId = true)
            ), "Feedback", EnqueteForm::class.java
        ),
        "hourregistration_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_hourregistration),
                DeepLinkBackStack(R.id.hourRegistrationRequest, onlyIfId = true, withAction = true)
            ), "Hourregistration", null
        ),
        "hourregistration_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_hourregistration)
            ), "Hourregistration", null
        ),
        "infopage_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_infopage),
                DeepLinkBackStack(R.id.nav_infopage, onlyIfId = true)
            ), "InfoPage", null
        ),
        "infopage_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_infopage)
            ), "InfoPage", null
        ),
        "news_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_news),
                DeepLinkBackStack(R.id.newsDetail, onlyIfId = true)
            ), "News", News::class.java
        ),
        "news_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_news)
            ), "News", null
        ),
        "newsletter_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_newsletter)
            ), "Newsletter", null
        ),
        "notification_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_notification),
                DeepLinkBackStack(R.id.messageDetail, onlyIfId = true)
            ), "Notification", Notification::class.java
        ),
        "notification_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_notification)
            ), "Notification", null
        ),
        "payslip_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_payslip)
            ), "Payslip", null
        ),
        "profile_my_account" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_profile)
            ), "Profile", null
        ),
        "profile_send_document" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_profile),
                DeepLinkBackStack(R.id.documentFetchAppModel, onlyIfId = true, withAction = true)
            ), "Profile", null
        ),
        "profile_sign_document" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_profile),
                DeepLinkBackStack(R.id.documentFetchAppModel, onlyIfId = true, withAction = true)
            ), "Profile", null
        ),
        "regulation_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_regulation),
                DeepLinkBackStack(R.id.regulationDetail, onlyIfId = true)
            ), "Regulation", Regulation::class.java
        ),
        "regulation_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_regulation)
            ), "Regulation", null
        ),
        "sickreport_add" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_sickreport),
                DeepLinkBackStack(R.id.sicknessRequest)
            ), "SickReport", null
        ),
        "sickreport_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_sickreport)
            ), "SickReport", null
        ),
        "smoolbook_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_smoolbook),
                DeepLinkBackStack(R.id.userDetail, onlyIfId = true)
            ), "Smoolbook", Employee::class.java
        ),
        "smoolbook_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_smoolbook)
            ), "Smoolbook", null
        ),
        "toolbox_details" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_toolbox),
                DeepLinkBackStack(R.id.toolboxDetail, onlyIfId = true)
            ), "Toolbox", Toolbox::class.java
        ),
        "toolbox_overview" to DeepLinkType(
            listOf(
                DeepLinkBackStack(R.id.nav_toolbox)
            ), "Toolbox", null
        )
    )

    /**
     * Registering under an existing key replaces the earlier entry, so the latest call for a
     * module wins.
     */
    fun addCustomModuleGraph(module: String, moduleNavigation: ModuleNavigation) {
        moduleNavigationHash[module.toLowerCase(Locale.ROOT)] = moduleNavigation
    }

    /**
     * Lets other code add or override deep-link types; the key is lowercased like the built-in
     * ones so handleDeepLinkPush, which lowercases incoming types, can find it.
     */
    fun addCustomDeeplink(module: String, deepLinkType: DeepLinkType) {
        deepLinkNavigationHash[module.toLowerCase(Locale.ROOT)] = deepLinkType
    }

    /**
     * Returns null for modules that are neither built in nor registered; case is ignored, so
     * "News" and "news" both find the news entry.
     */
    fun getModuleNavigation(module: String): ModuleNavigation? {
        return if (moduleNavigationHash.containsKey(module.toLowerCase(Locale.ROOT))) {
            moduleNavigationHash[module.toLowerCase(Locale.ROOT)]
        } else {
            null
        }
    }

    /**
     * Set through setBottomNavigationView. The badge helpers check isInitialized, but
     * setBottomNavigationViewVisibility and deepLinkTo assume it is set and otherwise throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    fun setBottomNavigationView(view: BottomNavigationView) {
        bottomNavigationView = view
        // Badges are refreshed straight away so counts already stored in CoreDataStorage appear on
        // the new view.
        updateBadges()
    }

    fun setBottomNavigationViewVisibility(visibility: Int) {
        bottomNavigationView.visibility = visibility
    }

    /**
     * Start destination ids of the graphs added for main tabs, in config order, so index 0 belongs
     * to the first tab.
     */
    private var mainMenuIds: MutableList<Int> = mutableListOf()

    private val initial_graph: Int = R.navigation.nav_graph_people

    fun generateGraph(): NavGraph {
        // An empty main list leaves nothing to build tabs from, so restartApp is called before the
        // graph is built.
        if (CoreDataStorage.configResponse.main.isEmpty()) {
            restartApp()
        }
        val graph = navController.navInflater.inflate(initial_graph)
        // Empties the inflated root graph so only modules named in the config end up in it.
        graph.clear()
        // Rebuilt together with the graph so it never holds ids from an earlier config.
        mainMenuIds.clear()
        // One slot is kept for the more tab when there are more items. With 6 main and 2 more
        // items, indexes 0 to 3 become tabs, index 4 onward is only logged, and the fifth slot
        // goes to more.
        val maxMenuItems = if (CoreDataStorage.configResponse.more.isEmpty()) 5 else 4
        CoreDataStorage.configResponse.main.withIndex().forEach { item ->
            if (item.index < maxMenuItems) {
                // Known modules that are not dynamic forms take this path. takeUnless turns a
                // dynamic form into null, so a dynamic form whose module also matches a built-in
                // key still reaches the run block below. Unknown non-dynamic modules match neither
                // path and get no graph.
                moduleNavigationHash[item.value.module.toLowerCase(Locale.ROOT)]?.takeUnless { item.value.is_dynamic_form }?.let {
                    val mainNavigationGraph = navController.navInflater.inflate(it.navGraphRes)
                    // addAll moves the module graph's nodes into the root graph; the module graph
                    // keeps its startDestinationId, which is recorded as the tab's id.
                    graph.addAll(mainNavigationGraph)
                    mainMenuIds.add(mainNavigationGraph.startDestinationId)
                    // The first config item becomes the root graph's start destination.
                    if (item.index == 0) {
                        graph.setStartDestination(mainNavigationGraph.startDestinationId)
                    }
                } ?: run {
                    if (item.value.is_dynamic_form) {
                        // Dynamic forms share one graph resource, so each main tab gets its own
                        // copy whose start node has a fresh id.
                        val newGraph = generateDynamicModuleOverviewGraph(item.value)
                        graph.addAll(newGraph)
                        mainMenuIds.add(newGraph.startDestinationId)
                        if (item.index == 0) {
                            graph.setStartDestination(newGraph.startDestinationId)
                        }
                    }
                }
            } else {
                // Just to be sure in case too many menu items are defined
                Log.d("Dashboard", "Too many main items defined")
            }
        }
        if (CoreDataStorage.configResponse.more.isNotEmpty()) {
            // The more graph is added once, and every more item is nested inside it rather than in
            // the root, so those modules open under the more tab.
            moduleNavigationHash["more"]?.let {
                val moreNavigationGraph = navController.navInflater.inflate(it.navGraphRes)
                graph.addAll(moreNavigationGraph)
                CoreDataStorage.configResponse.more.forEach { item ->
                    var wasMoreMenuItemsAdded = false
                    // findNode on the root locates the more graph because addAll above moved its
                    // nodes there; if that node is not a NavGraph nothing is added and the flag
                    // stays false.
                    moduleNavigationHash[item.module.toLowerCase(Locale.ROOT)]?.takeUnless { item.is_dynamic_form }?.let {
                        (graph.findNode(moreNavigationGraph.startDestinationId) as? NavGraph)?.let { moreGraph ->
                            moreGraph.addAll(
                                navController.navInflater.inflate(it.navGraphRes)
                            )
                            wasMoreMenuItemsAdded = true
                        }
                    }
                    // Dynamic forms, and known modules whose more graph could not be found, reach
                    // this check; only dynamic forms are handled from here.
                    if (!wasMoreMenuItemsAdded) {
                        if (item.is_dynamic_form) {
                            // All dynamic forms with the same has_overview value inflate the same
                            // resource and so share one start destination id. If the more graph
                            // already holds a NavGraph with that id, the elvis branch is skipped
                            // and a second form of that kind reuses the first one's screens. No
                            // per-form arguments are set here, unlike for main tabs.
                            val dynamicGraph = navController.navInflater.inflate(
                                if (item.has_overview) R.navigation.nav_dynamicmoduleoverview else R.navigation.nav_dynamicmodulefetchapp
                            )
                            ((graph.findNode(moreNavigationGraph.startDestinationId) as? NavGraph)?.findNode(
                                dynamicGraph.startDestinationId
                            ) as? NavGraph)
                                ?: (graph.findNode(moreNavigationGraph.startDestinationId) as? NavGraph)?.addAll(
                                    dynamicGraph
                                )
                            // Registers the dynamic module so generateBottomMenuItems and
                            // updateBadges can find it; navGraphRes is recorded as
                            // nav_dynamicmoduleoverview for both kinds.
                            addCustomModuleGraph(
                                item.module.toLowerCase(Locale.ROOT), ModuleNavigation(
                                    R.navigation.nav_dynamicmoduleoverview,
                                    dynamicGraph.startDestinationId,
                                    0
                                )
                            )
                        }
                    }
                }
            }
        }
        return graph
    }

    /**
     * Builds a standalone graph for a dynamic-form main tab from either the overview or the
     * fetch-app resource, chosen by has_overview.
     */
    private fun generateDynamicModuleOverviewGraph(configItem: ConfigItem): NavGraph {
        val newGraph = navController.navInflater.inflate(if (configItem.has_overview) R.navigation.nav_dynamicmoduleoverview else R.navigation.nav_dynamicmodulefetchapp)
        val originId = newGraph.startDestinationId
        // View.generateViewId gives each copy its own id, so two dynamic forms in main do not
        // clash once addAll puts both into the same root graph.
        val newGraphNewId = View.generateViewId()
        // The module is registered with the new id so its menu item and badge lookups point at
        // this copy.
        addCustomModuleGraph(configItem.module.toLowerCase(Locale.ROOT), ModuleNavigation(R.navigation.nav_dynamicmoduleoverview, newGraphNewId, 0))
        // Both the start destination and the node id must change to newGraphNewId; otherwise the
        // graph would start at originId, which no longer names a node after the rename below.
        newGraph.setStartDestination(newGraphNewId)
        newGraph.findNode(originId)?.let {
            it.id = newGraphNewId
            if (configItem.has_overview) {
                // Arguments are attached as defaults, so navigating here without a bundle still
                // supplies the module name, display name and submit-view title from the config
                // item.
                it.addArgument("module", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.module).build())
                it.addArgument("displayName", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.displayName).build())
                it.addArgument("submitViewTitle", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.submit_view_title).build())
            }
            else {
                // Fetch-app screens get the title and the same module for fetching and submitting,
                // with a fixed "addFromApp" action.
                it.addArgument("titleText", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.submit_view_title).build())
                it.addArgument("moduleToFetch", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.module).build())
                it.addArgument("moduleToSubmit", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(configItem.module).build())
                it.addArgument("actionToSubmit", NavArgument.Builder().setType(NavType.StringType).setDefaultValue("addFromApp").build())
            }
        }
        return newGraph
    }

    /**
     * Builds the tab list in the same order generateGraph adds graphs: the first maxMenuItems main
     * items, known modules only, then more. Dynamic-form modules are found only after
     * generateGraph has registered them.
     */
    fun generateBottomMenuItems(): List<MenuItem> {
        val bottomMenuItems: MutableList<MenuItem> = mutableListOf()
        val maxMenuItems = if (CoreDataStorage.configResponse.more.isEmpty()) 5 else 4
        CoreDataStorage.configResponse.main.withIndex().forEach { item ->
            if (item.index < maxMenuItems) {
                // Both the fallback drawable and the config's app_icon are passed; fragmentRes is
                // the destination id, which for a dynamic module is the generated one.
                moduleNavigationHash[item.value.module.toLowerCase(Locale.ROOT)]?.let {
                    bottomMenuItems.add(
                        MenuItem(item.value.displayName, it.iconRes, item.value.app_icon, it.fragmentRes)
                    )
                }
            } else {
                // Just to be sure in case too many menu items are defined
                Log.d("Dashboard", "Too many main items defined")
            }
        }
        if (CoreDataStorage.configResponse.more.isNotEmpty()) {
            moduleNavigationHash["more"]?.let {
                // The more tab is always added last, after the main items, which updateBadges relies
                // on.
                bottomMenuItems.add(
                    MenuItem(getTitleFromModule("more"), it.iconRes, null, it.fragmentRes)
                )
            }
        }
        return bottomMenuItems
    }

    /**
     * Both sides are lowercased, so a config module "news" matches a deep-link module "News".
     */
    private fun isModuleInMoreMenu(module: String): Boolean {
        return CoreDataStorage.configResponse.more.map { it.module.toLowerCase(Locale.ROOT) }
            .contains(module.toLowerCase(Locale.ROOT))
    }

    /**
     * Checks every main item, including those past maxMenuItems that got no tab.
     */
    private fun isModuleInBottomMenu(module: String): Boolean {
        return CoreDataStorage.configResponse.main.map { it.module.toLowerCase(Locale.ROOT) }
            .contains(module.toLowerCase(Locale.ROOT))
    }

    fun isModuleActive(module: String): Boolean {
        return isModuleInBottomMenu(module) || isModuleInMoreMenu(module)
    }

    /**
     * The "more" check is case-sensitive, unlike the lookups below. Main wins over more when a
     * module is in both lists, and an unknown module gives an empty title.
     */
    fun getTitleFromModule(module: String): String {
        if (module == "more") return Translation.menu_nav_label
        return CoreDataStorage.configResponse.main.firstOrNull { it.module.toLowerCase(Locale.ROOT) == module.toLowerCase(Locale.ROOT) }?.displayName
            ?: CoreDataStorage.configResponse.more.firstOrNull { it.module.toLowerCase(Locale.ROOT) == module.toLowerCase(Locale.ROOT) }?.displayName
            ?: ""
    }

    /**
     * True when the current destination sits directly in one of the tab graphs recorded in
     * mainMenuIds; a screen nested one level deeper has a different parent and gives false.
     */
    fun isCurrentDestinationInBottomMenu(): Boolean {
        return mainMenuIds.contains(navController.currentDestination?.parent?.id)
    }

    /**
     * Same parent-graph test, limited to the first recorded tab, the one generateGraph made the
     * start destination; false before generateGraph has run or when there is no current
     * destination.
     */
    fun isCurrentDestinationStartDestination(): Boolean {
        if (mainMenuIds.isNotEmpty()) {
            return if (navController.currentDestination?.parent != null) {
                mainMenuIds.first() == navController.currentDestination?.parent?.id ?: false
            } else {
                false
            }
        }
        return false
    }

    /**
     * The first tab's graph id, or null when generateGraph has recorded none.
     */
    fun getStartDestination(): Int? {
        return mainMenuIds.run { if (isNotEmpty()) mainMenuIds.first() else null }
    }

    /**
     * Does nothing until a view is set; setBottomNavigationView calls it again once one is.
     */
    fun updateBadges() {
        if (::bottomNavigationView.isInitialized) {
            // Badge index is the position in the menu, which generateBottomMenuItems fills with the
            // known main items among the first maxMenuItems, then more.
            val maxMenuItems = if (CoreDataStorage.configResponse.more.isEmpty()) 5 else 4
            // The filter mirrors generateBottomMenuItems, which skips modules without a table
            // entry, so index i here is menu position i. Example: main items news, an unknown
            // module and chat, with more items present, give badges at 0 and 1 and the more badge
            // at 2.
            val menuModules = CoreDataStorage.configResponse.main.take(maxMenuItems).filter { moduleNavigationHash.containsKey(it.module.toLowerCase(Locale.ROOT)) }
            menuModules.withIndex().forEach { item ->
                val amount = CoreDataStorage.badgeCount[item.value.module] ?: 0
                if (amount > 0) setBadgeAt(item.index, amount) else removeBadgeAt(item.index)
            }
            if (CoreDataStorage.configResponse.more.isNotEmpty()) {
                // Modules with no badgeCount entry add nothing to the total.
                var totalModules = 0
                CoreDataStorage.configResponse.more.forEach { item ->
                    CoreDataStorage.badgeCount[item.module]?.let { amount ->
                        totalModules += amount
                    }
                }

                // The more tab sits after the main items and shows the sum of all more-module
                // counts. For example, 2 plus 5 shows 7, and 0 removes the badge.
                when (totalModules) {
                    0 -> removeBadgeAt(menuModules.size)
                    else -> setBadgeAt(menuModules.size, totalModules)
                }
            }
        }
    }

    /**
     * Lowers a module's stored count by one for a single read, or to zero when readAll is set,
     * then redraws the badges.
     */
    fun updateBadgeCount(module: String, readAll: Boolean) {
        // Feedback form reads are counted under the Feedback module.
        val findModuleToUpdate = if (module == "FeedbackForm") "Feedback" else module
        // Matching here is case-sensitive and must equal the config's module name exactly, because
        // that name is the badgeCount key.
        val findItemInConfig = CoreDataStorage.configResponse.main.firstOrNull { it.module == findModuleToUpdate } ?: CoreDataStorage.configResponse.more.firstOrNull { it.module == findModuleToUpdate }
        findItemInConfig?.let { configItem ->
            CoreDataStorage.badgeCount[configItem.module]?.let {
                // A count already at 0 is left alone and no redraw happens, so counts never go
                // below zero.
                if (it > 0) {
                    when {
                        !readAll -> {
                            CoreDataStorage.badgeCount[configItem.module] = it - 1
                        }
                        else -> {
                            CoreDataStorage.badgeCount[configItem.module] = 0
                        }
                    }
                    updateBadges()
                }
            }
        }
    }

    /**
     * index must be a valid position in the view's menu, as getItem requires; callers derive it
     * from the same config that built the menu.
     */
    private fun setBadgeAt(index: Int, amount: Int) {
        if (::bottomNavigationView.isInitialized) {
            bottomNavigationView.getOrCreateBadge(bottomNavigationView.menu.getItem(index).itemId).apply {
                backgroundColor = ContextCompat.getColor(globalContext, R.color.colorBadge)
                // Text colour follows the badge background through isColorDark: white on a dark
                // background, black otherwise.
                badgeTextColor =
                    if (backgroundColor.isColorDark()) Color.WHITE else Color.BLACK
                // With three characters the badge shows counts up to 99 and anything larger as
                // "99+".
                maxCharacterCount = 3
                number = amount
                isVisible = true
            }
        }
    }

    private fun removeBadgeAt(index: Int) {
        if (::bottomNavigationView.isInitialized) {
            bottomNavigationView.removeBadge(bottomNavigationView.menu.getItem(index).itemId)
        }
    }

    /**
     * Precondition: CoreDataStorage.deeplinkPush must be set, or !! throws. The type is lowercased
     * to match the table keys, and deepLinkTo clears the stored push afterwards.
     */
    fun handleDeepLinkPush() {
        handleDeepLink(
            CoreDataStorage.deeplinkPush!!.type.toLowerCase(Locale.ROOT),
            CoreDataStorage.deeplinkPush!!.id
        )
    }

    /**
     * type is looked up exactly as given, so other callers must pass it lowercased; unknown types
     * do nothing.
     */
    fun handleDeepLink(type: String, id: String?) {
        var openInDefaultOverview = false
        deepLinkNavigationHash[type]?.let { deepLinkNavigationType ->
            if (!isModuleInBottomMenu(deepLinkNavigationType.module) && !isModuleInMoreMenu(
                    deepLinkNavigationType.module
                )
            ) {
                // Links to modules that are neither tabs nor more items are dropped without
                // navigating.
                return
            }
            // With an id, the target is fetched first and the callback calls deepLinkTo with
            // whether the object exists, so onlyIfId steps are pushed only on success. Without an
            // id the overview is opened.
            id?.let {
                when (type) {
                    "infopage_details" -> {
                        // The info page is fetched only to check that it exists; a null result
                        // opens just the module overview.
                        CoreApi.getForApp(
                            deepLinkNavigationType.module,
                            id,
                            InfoPage::class.java
                        ) { infoPage ->
                            deepLinkTo(deepLinkNavigationType, infoPage != null)
                        }
                    }
                    "smoolbook_details" -> {
                        // Employees are fetched from the "Employee" module rather than from the
                        // deep link's module name.
                        CoreApi.getForApp(
                            "Employee",
                            id,
                            EmployeeResponse::class.java
                        ) { employeeResponse ->
                            openInDefaultOverview = employeeResponse == null
                            deepLinkTo(deepLinkNavigationType, !openInDefaultOverview)
                        }
                    }
                    "hourregistration_add" -> {
                        // The add screen is always pushed once the forms request calls back,
                        // whatever it returned.
                        CoreApi.getHourRegistrationForms {
                            deepLinkTo(deepLinkNavigationType, true)
                        }
                    }
                    "feedback_submit" -> {
                        // Forms are fetched from "FeedbackForm", the name updateBadgeCount maps to
                        // Feedback.
                        CoreApi.getForApp(
                            "FeedbackForm",
                            id,
                            EnqueteForm::class.java
                        ) { enqueteForm ->
                            openInDefaultOverview = enqueteForm == null
                            deepLinkTo(deepLinkNavigationType, !openInDefaultOverview)
                        }
                    }
                    "profile_send_document" -> {
                        // Once getUser calls back, the stored user's documents are searched with
                        // the id compared as a string; if none matches, nothing navigates.
                        CoreApi.getUser {
                            CoreDataStorage.user?.documents
                                ?.firstOrNull { document -> document.id.toString() == id }
                                ?.let { document -> deepLinkToDocument(document, deepLinkNavigationType) }
                        }
                    }
                    "profile_sign_document" -> {
                        // Same lookup as for sending; which screen opens depends on the document,
                        // not on the link type.
                        CoreApi.getUser {
                            CoreDataStorage.user?.documents
                                ?.firstOrNull { document -> document.id.toString() == id }
                                ?.let { document -> deepLinkToDocument(document, deepLinkNavigationType) }
                        }
                    }
                    else -> {
                        // Types with a model class fetch it by id from the deep link's module.
                        // Types without one, such as news_overview given an id, fall through to
                        // the overview.
                        deepLinkNavigationType.objectModel?.let { objectModel ->
                            DialogHelper.showProgressDialog()
                            CoreApi.getForApp(
                                deepLinkNavigationType.module,
                                id,
                                objectModel
                            ) { result ->
                                openInDefaultOverview = result == null
                                deepLinkTo(deepLinkNavigationType, !openInDefaultOverview)
                            }
                        } ?: run {
                            openInDefaultOverview = true
                        }
                    }
                }
            } ?: run {
                openInDefaultOverview = true
            }
            // Covers the cases decided without a callback: no id, or no model class. The callbacks
            // also write this flag, but they call deepLinkTo themselves.
            if (openInDefaultOverview) deepLinkTo(
                deepLinkNavigationType,
                false
            )
        }
    }

    /**
     * Opens a profile document. A non-blank url is shown in PdfWebview through an Intent; a blank
     * one opens the in-app fetch screen through ProfileDirections. Either way idExists is true, so
     * the final onlyIfId step of the profile entries runs.
     */
    internal fun deepLinkToDocument(it: Document, deepLinkNavigationType: DeepLinkType) {
        when {
            it.url.isNotBlank() -> {
                when {
                    // PDF urls go through the Google Docs embedded viewer, with the encoded url as
                    // a query parameter; the unwrapped url is also passed as downloadurl.
                    it.url.endsWith(".pdf") -> {
                        val intent = Intent(globalContext, PdfWebview::class.java)
                            .putExtra("title", it.label)
                            .putExtra(
                                "url",
                                "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(
                                    it.url.toUrl()
                                )
                            )
                            .putExtra("downloadurl", it.url.toUrl())
                        deepLinkTo(deepLinkNavigationType, true, intent = intent)
                    }
                    else -> {
                        // Other urls are passed to PdfWebview encoded, without the viewer prefix.
                        val intent = Intent(globalContext, PdfWebview::class.java)
                            .putExtra("title", it.label)
                            .putExtra("url", Uri.encode(it.url.toUrl()))
                        deepLinkTo(deepLinkNavigationType, true, intent = intent)
                    }
                }
            }
            else -> {
                // The last argument is the inverse of submission_allowed.
                deepLinkTo(
                    deepLinkNavigationType,
                    true,
                    ProfileDirections.actionProfileToDocumentFetchAppModel(
                        it.label,
                        it.module,
                        it.id,
                        it.submit_module,
                        it.submit_action,
                        !it.submission_allowed
                    )
                )
            }
        }
    }

    /**
     * Switches to the right tab and then pushes the back-stack list in order. intent replaces the
     * last step with an activity launch, and action replaces any withAction step.
     */
    private fun deepLinkTo(
        type: DeepLinkType,
        idExists: Boolean,
        action: NavDirections? = null,
        intent: Intent? = null
    ) {
        // Modules in the more menu select the more tab; others set selectedItemId to the first
        // back-stack entry's id, e.g. R.id.nav_news for news_details.
        when {
            isModuleInMoreMenu(type.module.toLowerCase(Locale.ROOT)) -> {
                bottomNavigationView.selectedItemId = R.id.nav_more
            }
            else -> {
                bottomNavigationView.selectedItemId = type.backStackList.first().resId
            }
        }
        if (isModuleInMoreMenu(type.module.toLowerCase(Locale.ROOT))) {
            // The more tab is reset to its root by popping back to nav_more, so the module steps
            // stack on top of the more menu.
            navController.navigate(
                R.id.nav_more, null, navOptions {
                    popUpTo(R.id.nav_more)
                }
            )
        }
        type.backStackList.withIndex().forEach {
            // Example: news_details with idExists false pushes only nav_news; with true it pushes
            // nav_news and then newsDetail.
            if (!it.value.onlyIfId || idExists) {
                // An intent is launched only at the last index, so earlier steps still navigate;
                // for the profile document types that last step is documentFetchAppModel.
                if (it.index == type.backStackList.lastIndex && intent != null) {
                    globalContext.startActivity(intent)
                } else if (it.value.withAction && action != null) {
                    navController.navigate(action)
                } else {
                    navController.navigate(
                        it.value.resId,
                        it.value.args,
                        when {
                            // For tab modules the first step pops back to itself, clearing
                            // whatever the tab held above its root; more modules were already
                            // reset above, so no pop is added.
                            it.index == 0 && !isModuleInMoreMenu(type.module.toLowerCase(Locale.ROOT)) -> {
                                navOptions { popUpTo(it.value.resId) }
                            }
                            else -> null
                        }
                    )
                }
            }
        }

        // deeplinkPush is cleared in a later main-thread message, so code still running in the
        // current one sees it.
        Handler(Looper.getMainLooper()).post {
            CoreDataStorage.deeplinkPush = null
        }
    }
}
