/*
 * Robolectric tests of the list adapters and of the detail screens that a tap opens. Each test
 * builds an adapter over model objects and places it on a RecyclerView inside a plain host
 * activity. It then lets the main looper lay out the rows and reads text and text colour from the
 * row views. The tests check how rows write dates, upper case and status colours. They also check
 * that a recycled row keeps nothing from its previous item, that a tap stores its item in Common
 * and starts the matching screen, and that the course adapters bounce an image with
 * MyBounceInterpolator.
 */
package com.valrovan;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovan.Adapter.AitTicketAdapter;
import com.valrovan.Adapter.CourseAdapter;
import com.valrovan.Adapter.CourseSubjectAdapter;
import com.valrovan.Adapter.LocationsAdapters;
import com.valrovan.Adapter.NotificationAdapter;
import com.valrovan.Adapter.Order_historyAdapter;
import com.valrovan.Adapter.OtherRequestadapter;
import com.valrovan.Adapter.PayFeeAdapter;
import com.valrovan.Common.Common;
import com.valrovan.Common.MyBounceInterpolator;
import com.valrovan.Models.AirtTicketRequestModel;
import com.valrovan.Models.CourseModel;
import com.valrovan.Models.GetallorderModel;
import com.valrovan.Models.LocationsModel;
import com.valrovan.Models.NotificationsModel;
import com.valrovan.Models.OtherRequestModel;
import com.valrovan.Models.PayfeeModel;
import com.valrovan.Models.SubcategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Icon address given to the models; the adapters receive it but no test checks it.
     */
    static final String ICON = "http://127.0.0.1:8089/icon.png";
    Activity activity;

    /**
     * A fresh plain Activity hosts each test's lists and is the context passed to every adapter.
     */
    @Before
    public void host() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** Puts the adapter on a RecyclerView in the activity and answers the row at position. */
    View row(RecyclerView.Adapter<?> adapter, int position) {
        // Each call replaces the activity's content with a new list. Idling the main looper runs
        // the layout pass, so the view holder at the requested position exists.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The colour actually applied, so a status colour can be compared with a colour resource or
     * with a neighbouring field's default colour.
     */
    int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /** Binds the row shown for position from to the item at position to, as a recycled row is. */
    @SuppressWarnings("unchecked")
    View rebound(RecyclerView.Adapter adapter, int from, int to) {
        // Binding the holder shown for from to the item at to imitates recycling. This exposes any
        // view state the adapter sets for one item and leaves unset for another.
        View row = row(adapter, from);
        adapter.bindViewHolder(((RecyclerView) row.getParent()).getChildViewHolder(row), to);
        return row;
    }

    @Test
    public void rowsShowTheirItemsAsTheAdaptersWriteThem() {
        // Ticket rows are expected to show place names and trip type upper-cased, as MUMBAI ROUND
        // TRIP DELHI, and dd-MM-yyyy dates rewritten, as 05 Mar 2019. Status "Pending" is yellow
        // and "complete" is green. An empty date and a null date both show as empty text.
        AitTicketAdapter tickets = new AitTicketAdapter(Arrays.asList(
                new AirtTicketRequestModel("05-03-2019", "Delhi", "", "economy", "Mumbai", "", "1", "", "", "Pending", "07-04-2019", "Asha", "round trip"),
                new AirtTicketRequestModel("", "Goa", "", "", "Pune", "", "2", "", "", "complete", null, "Ravi", "one way")), activity);
        View ticket = row(tickets, 0);
        assertEquals("MUMBAI ROUND TRIP DELHI", text(ticket, R.id.from) + " " + text(ticket, R.id.way) + " " + text(ticket, R.id.to));
        assertEquals("05 Mar 2019 07 Apr 2019", text(ticket, R.id.fromdate) + " " + text(ticket, R.id.toDate));
        assertEquals("Asha Pending", text(ticket, R.id.passanger) + " " + text(ticket, R.id.status));
        assertEquals(activity.getColor(R.color.yellow), colour(ticket, R.id.status));
        View ticket2 = row(tickets, 1);
        assertEquals(activity.getColor(R.color.colorGreen), colour(ticket2, R.id.status));
        assertEquals("", text(ticket2, R.id.fromdate) + text(ticket2, R.id.toDate));

        // Request and notification times in yyyy-MM-dd HH:mm:ss form show only the date, as 07 Apr
        // 2019, and the text "null" shows as an empty date. Service type is upper-cased, as VISA,
        // and "Complete" is green.
        OtherRequestadapter requests = new OtherRequestadapter(Arrays.asList(
                new OtherRequestModel("visa", "Pending", "2019-04-07 10:15:00"),
                new OtherRequestModel("Passport", "Complete", "null")), activity);
        View request = row(requests, 0);
        assertEquals("VISA Pending 07 Apr 2019", text(request, R.id.serType) + " " + text(request, R.id.status) + " " + text(request, R.id.date));
        assertEquals(activity.getColor(R.color.yellow), colour(request, R.id.status));
        View request2 = row(requests, 1);
        assertEquals(activity.getColor(R.color.colorGreen), colour(request2, R.id.status));
        assertEquals("", text(request2, R.id.date));

        NotificationAdapter notifications = new NotificationAdapter(Arrays.asList(
                new NotificationsModel("Fees", "Fee due", "2019-04-07 10:15:00"),
                new NotificationsModel("Hello", "Welcome", "null")), activity);
        View notification = row(notifications, 0);
        assertEquals("Fees Fee due 07 Apr 2019", text(notification, R.id.titleT) + " " + text(notification, R.id.msg) + " " + text(notification, R.id.date));
        assertEquals("", text(row(notifications, 1), R.id.date));

        // Order rows show quantity as "Qty: 2" and the amount with a rupee sign, as ₹450; the same
        // model twice lets row 1 be read.
        GetallorderModel order = new GetallorderModel("500", "", "1", "ORD-7", "Books", "paid", "Online", "2", "done", "", "450", "T1", "9");
        View orderRow = row(new Order_historyAdapter(Arrays.asList(order, order), activity), 1);
        assertEquals("Qty: 2 ₹450 Online ORD-7", text(orderRow, R.id.itemQty) + " " + text(orderRow, R.id.amount) + " " + text(orderRow, R.id.mode) + " " + text(orderRow, R.id.orderId));

        // Fee, location, course and subject rows show their texts unchanged, and a price already
        // written as "₹ 300" shows as given. Reading row 1 proves each row binds its own item
        // rather than the first.
        View fee = row(new PayFeeAdapter(Arrays.asList(new PayfeeModel("1200", "ORD-1", "Physics", "11"),
                new PayfeeModel("900", "ORD-2", "Chemistry", "12")), activity), 1);
        assertEquals("900 ORD-2 Chemistry", text(fee, R.id.amount) + " " + text(fee, R.id.orderNumber) + " " + text(fee, R.id.courseName));

        View location = row(new LocationsAdapters(Arrays.asList(new LocationsModel("Pune", "Main centre"),
                new LocationsModel("Nashik", "Branch")), activity), 1);
        assertEquals("Nashik Branch", text(location, R.id.name) + " " + text(location, R.id.dsc));

        View course = row(new CourseAdapter(Arrays.asList(new CourseModel("Science", ICON), new CourseModel("Arts", ICON)), activity), 1);
        assertEquals("Arts", text(course, R.id.grid_name));

        View subject = row(new CourseSubjectAdapter(Arrays.asList(new SubcategoryModel("Physics", ICON, "450"),
                new SubcategoryModel("Chemistry", ICON, "₹ 300")), activity), 1);
        assertEquals("Chemistry ₹ 300", text(subject, R.id.grid_name) + " " + text(subject, R.id.grid_price));
    }

    @Test
    public void aRecycledRowShowsNoDateOrStatusColourOfItsLastItem() {
        // Row 0 first shows a Pending ticket with a second date. Rebound to a Cancelled ticket
        // whose second date is null, that date must read empty and its status must take the
        // passenger name's colour, so neither the old date nor the yellow may linger.
        View ticket = rebound(new AitTicketAdapter(Arrays.asList(
                new AirtTicketRequestModel("05-03-2019", "Delhi", "", "economy", "Mumbai", "", "1", "", "", "Pending", "07-04-2019", "Asha", "round trip"),
                new AirtTicketRequestModel("09-05-2019", "Pune", "", "", "Goa", "", "2", "", "", "Cancelled", null, "Ravi", "one way")), activity), 0, 1);
        assertEquals("09 May 2019 ", text(ticket, R.id.fromdate) + " " + text(ticket, R.id.toDate));
        assertEquals(colour(ticket, R.id.passanger), colour(ticket, R.id.status));

        // A request whose time is not a date shows an empty date. A status outside the coloured
        // ones, here "Rejected" after a green "Complete", keeps the service type's default colour.
        View request = rebound(new OtherRequestadapter(Arrays.asList(new OtherRequestModel("visa", "Complete", "2019-04-07 10:15:00"),
                new OtherRequestModel("Passport", "Rejected", "not a date")), activity), 0, 1);
        assertEquals("Rejected ", text(request, R.id.status) + " " + text(request, R.id.date));
        assertEquals(colour(request, R.id.serType), colour(request, R.id.status));

        // Only the date is checked here: the text "null" must clear the date the first item
        // showed.
        View notification = rebound(new NotificationAdapter(Arrays.asList(new NotificationsModel("Fees", "Fee due", "2019-04-07 10:15:00"),
                new NotificationsModel("Hello", "Welcome", "null")), activity), 0, 1);
        assertEquals("Welcome ", text(notification, R.id.msg) + " " + text(notification, R.id.date));
    }

    /** Taps the second row and answers the screen it opened. */
    Activity tapOpens(RecyclerView.Adapter<?> adapter, Class<? extends Activity> screen) {
        // Clicking row 1 must start an activity from the host; the started intent is passed with
        // the expected screen class to ProfileUpdateTest.open.
        row(adapter, 1).performClick();
        return ProfileUpdateTest.open(screen, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTapOpensTheScreenOfThatRowsItem() {
        // assertSame shows that a tap stores the tapped model object itself in the matching Common
        // field. The opened screen then shows it: course title, subject title and price, fee
        // course with amount and order, and location with description.
        CourseModel arts = new CourseModel("Arts", ICON);
        Activity screen = tapOpens(new CourseAdapter(Arrays.asList(new CourseModel("Science", ICON), arts), activity), CourseSubCategory.class);
        assertSame(arts, Common.currentCourse);
        assertEquals("Arts", ProfileUpdateTest.text(screen, R.id.title));

        SubcategoryModel chemistry = new SubcategoryModel("Chemistry", ICON, "300");
        screen = tapOpens(new CourseSubjectAdapter(Arrays.asList(new SubcategoryModel("Physics", ICON, "450"), chemistry), activity), CourseDetails.class);
        assertSame(chemistry, Common.currentSubject);
        assertEquals("Chemistry 300", ProfileUpdateTest.text(screen, R.id.title) + " " + ProfileUpdateTest.text(screen, R.id.details));

        PayfeeModel fee = new PayfeeModel("900", "ORD-2", "Chemistry", "12");
        screen = tapOpens(new PayFeeAdapter(Arrays.asList(new PayfeeModel("1200", "ORD-1", "Physics", "11"), fee), activity), CourseDetailsForUpdate.class);
        assertSame(fee, Common.currentFee);
        assertEquals("Chemistry 900\nOrder: ORD-2", ProfileUpdateTest.text(screen, R.id.title) + " " + ProfileUpdateTest.text(screen, R.id.details));

        LocationsModel nashik = new LocationsModel("Nashik", "Branch");
        screen = tapOpens(new LocationsAdapters(Arrays.asList(new LocationsModel("Pune", "Main centre"), nashik), activity), MapActivity.class);
        assertSame(nashik, Common.currentLocation);
        assertEquals("Nashik Branch", ProfileUpdateTest.text(screen, R.id.title) + " " + ProfileUpdateTest.text(screen, R.id.details));
    }

    @Test
    public void didTapButtonBouncesTheCourseImage() {
        // The same ImageView is passed as both arguments; the test needs only an animation on it
        // that is driven by MyBounceInterpolator.
        ImageView image = new ImageView(activity);
        new CourseAdapter(Arrays.asList(new CourseModel("Arts", ICON)), activity).didTapButton(image, image);
        Animation bounce = image.getAnimation();
        assertTrue(bounce.getInterpolator() instanceof MyBounceInterpolator);

        ImageView subjectImage = new ImageView(activity);
        new CourseSubjectAdapter(Arrays.asList(new SubcategoryModel("Physics", ICON, "450")), activity).didTapButton(subjectImage, subjectImage);
        assertTrue(subjectImage.getAnimation().getInterpolator() instanceof MyBounceInterpolator);

        // With getInterpolation = 1 − e^(−t/amplitude)·cos(frequency·t), t = 0 gives 0 for any
        // nonzero amplitude. The checks above 1.4 at π/20 and within 0.01 of 1 at t = 1 require
        // the adapter's values to give a large early swing and almost full damping by the end.
        Interpolator interpolator = bounce.getInterpolator();
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        assertTrue(interpolator.getInterpolation((float) Math.PI / 20) > 1.4f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01);
    }
}
