/*
 * A process-wide singleton of mutable fields with no locking. Writers replace values, and readers
 * see whatever was stored last. The list fields start empty and the nullable fields start null, so
 * both can be read before any load, but loggedUser cannot.
 */
package com.galveren.peoplemodules.core.helper

import com.galveren.peoplemodules.core.model.Agenda
import com.galveren.peoplemodules.core.model.ConfigData
import com.galveren.peoplemodules.core.model.ContactCategory
import com.galveren.peoplemodules.core.model.DeeplinkPush
import com.galveren.peoplemodules.core.model.DynamicModuleHistory
import com.galveren.peoplemodules.core.model.Employee
import com.galveren.peoplemodules.core.model.EmployeeData
import com.galveren.peoplemodules.core.model.EnqueteForm
import com.galveren.peoplemodules.core.model.FeedItem
import com.galveren.peoplemodules.core.model.HistoryItem
import com.galveren.peoplemodules.core.model.HourRegistrationForm
import com.galveren.peoplemodules.core.model.InfoPage
import com.galveren.peoplemodules.core.model.InspectionForm
import com.galveren.peoplemodules.core.model.News
import com.galveren.peoplemodules.core.model.Notification
import com.galveren.peoplemodules.core.model.Payslip
import com.galveren.peoplemodules.core.model.Regulation
import com.galveren.peoplemodules.core.model.Report
import com.galveren.peoplemodules.core.model.ReportData
import com.galveren.peoplemodules.core.model.Toolbox

/** What the server answered last, kept for the screens */
object CoreDataStorage {
    /**
     * AppOnBoardingWizardViewModel reads its onboarding colours from this value, so those colours
     * exist only after the config has loaded.
     */
    var configResponse = ConfigData()
    var badgeCount: HashMap<String, Int> = hashMapOf()
    /**
     * Reading this before updateLoggedInUser sets it throws, and a response without data leaves it
     * unset.
     */
    lateinit var loggedUser: EmployeeData
    /**
     * updateLoggedInUser sets this to the same object as loggedUser.
     */
    var user: EmployeeData? = null
    var notifications: List<Notification> = listOf()
    var passedIntentData: Any? = null
    /**
     * MainActivity sets this from the push extras, and showModules opens the link only when it is
     * non-null.
     */
    var deeplinkPush: DeeplinkPush? = null
    var dynamicModule: HashMap<String, List<DynamicModuleHistory>> = hashMapOf()
    var ultimoKey: String? = null
    /**
     * SubmitFeedItemCallback assigns a new list with one item replaced, while
     * UpdateReactionEmployeeFeedCallback changes a reaction inside the stored item. So a screen
     * holding the old list sees the reaction change but not the replaced item.
     */
    var employeeFeed: List<FeedItem> = listOf()
    var employees: List<Employee> = listOf()
    var contactCategory: List<ContactCategory> = listOf()
    var enqueteForms: List<EnqueteForm> = listOf()
    var agendaItems: List<Agenda> = listOf()
    var toolbox: List<Toolbox> = listOf()
    var declaration: ReportData? = null
    var absence: ReportData? = null
    var sickness: List<Report> = listOf()
    var sicknessIntro = ""
    var clothing: ReportData? = null
    var damage: ReportData? = null
    var news: List<News> = listOf()
    var regulation: List<Regulation> = listOf()
    var inspectionForms: List<InspectionForm> = listOf()
    var payslips: List<Payslip> = listOf()
    var infoPages: List<InfoPage> = listOf()
    var hourRegistrationHistory: List<HistoryItem> = listOf()
    var hourRegistrationForms: List<HourRegistrationForm> = listOf()
}
