package com.valrovan.Common;

import com.valrovan.Models.CourseModel;
import com.valrovan.Models.LocationsModel;
import com.valrovan.Models.PayfeeModel;
import com.valrovan.Models.SubcategoryModel;
import com.valrovan.Models.UserModel;

import org.json.JSONObject;

/**
 * What the screens hand to each other: the signed-in user and the item that a tap opened.
 */
public class Common {
    public static UserModel currentUser;
    public static CourseModel currentCourse;
    public static SubcategoryModel currentSubject;
    public static LocationsModel currentLocation;
    public static PayfeeModel currentFee;

    /**
     * Wait in ms before a step moves on.
     */
    public static long delay = 2000;

    /**
     * Builds the user from the server's "data". optString gives "" for an absent key and "null"
     * for a JSON null. The steps' equals("null") checks depend on that.
     */
    public static UserModel userFrom(JSONObject dataObject) {
        return new UserModel(dataObject.optString("address"),
                dataObject.optString("city"),
                dataObject.optString("email"),
                dataObject.optString("father"),
                dataObject.optString("first_name"),
                dataObject.optString("gender"),
                dataObject.optString("id"),
                dataObject.optString("image"),
                dataObject.optString("islock"),
                dataObject.optString("islogin"),
                dataObject.optString("last_name"),
                dataObject.optString("mother"),
                dataObject.optString("phone"),
                dataObject.optString("phone2"),
                dataObject.optString("state"),
                dataObject.optString("status"),
                dataObject.optString("token"));
    }
}
