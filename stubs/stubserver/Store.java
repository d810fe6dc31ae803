// Stand-in for the delivery service's web service, used for runs and tests: the in-memory state
// (loaded from seed.json) and the functions the app calls on it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {

    /** Status as in the app's ResponseStatus (1 success, 2 fail, 4 invalid), message and result object. */
    record Reply(int status, String message, JsonObject result) {
    }

    /** One uploaded file of a multipart request. */
    record Upload(String fileName, byte[] data) {
    }

    /** Ends a function with a failure reply; the key names the message in the language's "replies". */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String key) {
            super(key, null, false, false);
            this.status = status;
        }
    }

    private static final String ORDER_DATE = "MM/dd/yyyy hh:mm:ss a";
    private static final String CHAT_DATE = "MM/dd/yyyy HH:mm:ss";
    private static final String[] FILE_FIELDS = {"ProfilePhoto", "licenseImage", "nationalIDImage", "endorsement"};
    private static final String[] TEXT_FIELDS = {"name", "phone", "cityName", "streetName", "buildingName", "nationalIDNumber",
            "nationalIDExpirationDate", "licenseNumber", "licenseExpirationDate", "vehicleNo"};
    private static final String[] NUMBER_FIELDS = {"countryId", "stateId", "cityId", "vehicleType"};
    private static final String[][] MERCHANT_FIELDS = {{"Name", "name"}, {"Email", "email"}, {"Address", "address"},
            {"SubMerchantExternalId", "externalId"}, {"ContactName", "contactName"}, {"ContactSurname", "surName"},
            {"GsmNumber", "gsmNumber"}, {"Iban", "Iban"}, {"IdentityNumber", "identity"}};
    private static final int DRIVER_USER_TYPE = 3;

    private final JsonObject data;
    private final String baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, String> verificationCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 5000;
    /** Language of the request being handled (the synchronized methods handle one at a time). */
    private JsonObject language;

    Store(JsonObject seed, String baseUrl) {
        this.data = seed;
        this.baseUrl = baseUrl;
        seed.getAsJsonObject("files").entrySet()
                .forEach(file -> files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString())));
        all("orders").forEach(this::prepareOrder);
        language = language(1);
    }

    synchronized Reply call(String function, JsonObject p, Map<String, Upload> uploads) {
        language = language(p == null ? 1 : i(p, "languageId"));
        try {
            check(p != null && function != null, "invalidRequest");
            return switch (function) {
                case "CheckAppVersion" -> checkAppVersion(p);
                case "GetAllCountry" -> ok(named("country", list(all("countries"),
                        country -> pick(country, "countryId", "countryName", "countryCode", "ISDCode"))));
                case "getAllState" -> states(p);
                case "getAllCity" -> cities(p);
                case "getCountryLanguageList" -> languages(p);
                case "getFAQList" -> ok(named("fAQList", language.getAsJsonArray("faqs")));
                case "addContactUs" -> addContactUs(p, uploads);
                case "addFeedBack" -> addFeedback(p);
                case "AddDriver" -> addDriver(p, uploads);
                case "LoginVerification" -> login(p);
                case "logout" -> logout(p);
                case "ForgotPassword" -> forgotPassword(p);
                case "ChangePassword" -> changePassword(p);
                case "mobileVerification" -> verifyCode(p);
                case "resendMobileOtp" -> ok(sendCode(driver(p, "userId")), "otpSent");
                case "addPhoneNumberV1" -> addPhoneNumber(p);
                case "updateDriverProfileV2" -> updateProfile(p);
                case "updateDriverDocument" -> updateDocument(p, uploads);
                case "updateDriverDeliveryStatus" -> set(driver(p, "driverId"), "isavailablefordelivery", i(p, "status") == 1);
                case "updateDriverLatelong" -> updateLocation(p);
                case "CreatePersonalSubmerchant" -> saveSubMerchant(p, true);
                case "UpdatePersonalSubmerchant" -> saveSubMerchant(p, false);
                case "RetrievePersonalSubmerchant" -> retrieveSubMerchant(p);
                case "getDriverOrderList" -> orderList(p, "food");
                case "getDriverGroceryOrderList" -> orderList(p, "market");
                case "getDriverOrderDetails" -> orderDetails(p, "food");
                case "getDriverGroceryOrderDetails" -> orderDetails(p, "market");
                case "driverOrderConfirmation" -> confirmOrder(p, "food");
                case "driverGroceryOrderConfirmation" -> confirmOrder(p, "market");
                case "cancelOrderForDriver" -> cancelDelivery(p, "food");
                case "cancelGroceryOrderForDriver" -> cancelDelivery(p, "market");
                case "changeOrderStatusV2" -> changeOrderStatus(p, "food");
                case "changeOrderStatusForGrocery" -> changeOrderStatus(p, "market");
                case "UpdatePaymentItem2" -> updatePaymentItem(p);
                case "IyzicoApproveOrderApp" -> approvePayment(p);
                case "GetSettlementAmount" -> settlementAmount(p);
                case "SettlementToBalanceDriver2" -> settleBalance(p);
                case "getDriverReview" -> reviewList(p, "food", 1, "driverId");
                case "getCustomerDriverReviewByVendor" -> reviewList(p, "food", 2, "driverId");
                case "getGroceryReview" -> reviewList(p, "market", i(p, "senderUserType"), "userId");
                case "updateReview" -> set(review(p, "food", 1, false), "isRead", true);
                case "updateCustomerDriverReview" -> set(review(p, "food", 2, true), "isRead", true);
                case "updateGroceryReview" -> set(review(p, "market", i(p, "senderUserType"), false), "isRead", true);
                case "getReviewList" -> reviewDetails(review(p, "food", 1, false));
                case "getCustomerDriverReviewDetail" -> reviewDetails(review(p, "food", 2, true));
                case "getGroceryReviewList" -> reviewDetails(review(p, "market", i(p, "senderUserType"), false));
                case "notificationList" -> notificationList(p);
                case "notificationUnread" -> set(notification(p, false), "isRead", true);
                case "notificationDelete" -> deleteNotification(p);
                case "getChatUserListV1" -> chatUsers(p);
                case "getChatListV1" -> chatList(p, false);
                case "insertChatMessageV1" -> chatList(p, true);
                case "AddChatDocument" -> addChatDocument(p, uploads);
                default -> throw new Failure(2, "unknownFunction");
            };
        } catch (Failure failure) {
            return new Reply(failure.status, reply(failure.getMessage()), new JsonObject());
        }
    }

    /** isUpdateAvailable: 1 up to date, 2 a newer version exists (optional), 3 below the minimum version (required). */
    private Reply checkAppVersion(JsonObject p) {
        JsonObject version = data.getAsJsonObject("appVersion");
        int code = i(p, "appVersion");
        int status = code >= i(version, "latestVersionCode") ? 1 : code < i(version, "minimumVersionCode") ? 3 : 2;
        JsonArray messages = new JsonArray();
        language.getAsJsonObject("messages").entrySet().forEach(message -> {
            JsonObject item = new JsonObject();
            item.addProperty("messageKey", message.getKey());
            item.add("messageValue", message.getValue());
            messages.add(item);
        });
        JsonObject driver = find("drivers", "driverId", i(p, "customerId"));
        if (driver != null) {
            driver.addProperty("deviceToken", s(p, "deviceToken"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("isUpdateAvailable", status);
        result.addProperty("updateMessage", status == 1 ? "" : reply(status == 2 ? "updateOptional" : "updateRequired"));
        result.add("messages", messages);
        result.add("contactUsQuestlist", language.getAsJsonArray("questions"));
        result.add("userInfo", driver == null ? new JsonObject() : profile(driver));
        return ok(result);
    }

    private Reply states(JsonObject p) {
        JsonObject country = find("countries", "countryId", i(p, "countryId"));
        check(country != null, "countryNotFound");
        return ok(named("state", list(items(country, "states"), state -> {
            JsonObject item = pick(state, "stateId", "stateName");
            item.add("countryId", country.get("countryId"));
            return item;
        })));
    }

    private Reply cities(JsonObject p) {
        JsonObject state = state(i(p, "stateId"));
        check(state != null, "stateNotFound");
        return ok(named("city", list(items(state, "cities"), city -> {
            JsonObject item = pick(city, "cityId", "cityName");
            item.add("stateId", state.get("stateId"));
            return item;
        })));
    }

    /** The languages of the country with that code, its first one being the default; all languages for an unknown code. */
    private Reply languages(JsonObject p) {
        JsonObject country = first(all("countries"), c -> s(c, "countryCode").equalsIgnoreCase(s(p, "countryCode")));
        List<Integer> ids = new ArrayList<>();
        if (country != null) {
            country.getAsJsonArray("languageIds").forEach(id -> ids.add(id.getAsInt()));
        }
        JsonArray languages = new JsonArray();
        for (JsonObject lang : all("languages")) {
            int id = i(lang, "languageId");
            if (ids.isEmpty() || ids.contains(id)) {
                JsonObject item = pick(lang, "languageId", "languageName", "languageCode", "cultureInfo", "textDirection");
                item.addProperty("defaultLanguage", id == (ids.isEmpty() ? 1 : ids.get(0)) ? "1" : "0");
                languages.add(item);
            }
        }
        return ok(named("languageList", languages));
    }

    private Reply addContactUs(JsonObject p, Map<String, Upload> uploads) {
        check(!s(p, "name").isEmpty() && !s(p, "email").isEmpty() && !s(p, "message").isEmpty(), "missingFields");
        check(first(items(language, "questions"), q -> i(q, "queType") == 1 && i(q, "questionId") == i(p, "questionId")) != null,
                "questionNotFound");
        JsonObject contact = pick(p, "userId", "name", "email", "phone", "questionId", "message");
        contact.addProperty("file", uploads.isEmpty() ? "" : url(save(uploads.values().iterator().next())));
        data.getAsJsonArray("contactRequests").add(contact);
        return ok();
    }

    private Reply addFeedback(JsonObject p) {
        check(!s(p, "comment").isEmpty(), "missingFields");
        data.getAsJsonArray("feedback").add(pick(p, "userId", "name", "email", "phone", "comment"));
        return ok();
    }

    /** A new driver must verify the phone (code sent now) and then wait for activation before logging in. */
    private Reply addDriver(JsonObject p, Map<String, Upload> uploads) {
        for (String key : new String[]{"name", "email", "password", "phone"}) {
            check(!s(p, key).isEmpty(), "missingFields");
        }
        check(find("countries", "countryId", i(p, "countryId")) != null, "countryNotFound");
        check(driverBy(d -> s(d, "email").equalsIgnoreCase(s(p, "email"))) == null, "emailExists");
        check(driverBy(d -> s(d, "phone").equals(s(p, "phone"))) == null, "phoneExists");
        JsonObject driver = pick(p, "email", "password", "deviceToken");
        driver.addProperty("driverId", ++nextId);
        copyProfileFields(p, driver);
        for (String field : FILE_FIELDS) {
            Upload upload = uploads.get(uploadName(field));
            driver.addProperty(field, upload == null ? "" : save(upload));
        }
        for (String flag : new String[]{"isavailablefordelivery", "isVerified", "isActivate"}) {
            driver.addProperty(flag, false);
        }
        data.getAsJsonArray("drivers").add(driver);
        sendCode(driver);
        return ok(profile(driver));
    }

    /** Login by e-mail or phone (both arrive as "email"); a verified driver still awaiting activation is refused. */
    private Reply login(JsonObject p) {
        JsonObject driver = user(p);
        check(driver != null && s(driver, "password").equals(s(p, "password")), "wrongLogin");
        check(!b(driver, "isVerified") || b(driver, "isActivate"), "notActivated");
        driver.addProperty("deviceToken", s(p, "deviceToken"));
        return ok(profile(driver));
    }

    /** The driver whose e-mail or phone is the request's "email". */
    private JsonObject user(JsonObject p) {
        return s(p, "email").isEmpty() ? null
                : driverBy(d -> s(d, "email").equalsIgnoreCase(s(p, "email")) || s(d, "phone").equals(s(p, "email")));
    }

    private Reply logout(JsonObject p) {
        driver(p, "customerId").addProperty("deviceToken", "");
        return ok();
    }

    /** Sets a new password and "mails" it: the mail gateway is a stand-in that prints to stdout. */
    private Reply forgotPassword(JsonObject p) {
        JsonObject driver = user(p);
        check(driver != null, "driverNotFound");
        String password = "Pw" + (100000 + random.nextInt(900000));
        driver.addProperty("password", password);
        System.out.println("E-mail to " + s(driver, "email") + ": your new password is " + password);
        return ok(new JsonObject(), "passwordSent");
    }

    private Reply changePassword(JsonObject p) {
        JsonObject driver = driver(p, "id");
        check(s(driver, "password").equals(s(p, "oldPassword")), "wrongOldPassword");
        check(!s(p, "newPassword").isEmpty(), "missingFields");
        driver.addProperty("password", s(p, "newPassword"));
        return ok(new JsonObject(), "passwordChanged");
    }

    private Reply verifyCode(JsonObject p) {
        JsonObject driver = driver(p, "userId");
        String code = verificationCodes.get(i(driver, "driverId"));
        check(code != null && code.equals(s(p, "verificationCode")), "wrongOtp");
        verificationCodes.remove(i(driver, "driverId"));
        driver.addProperty("isVerified", true);
        return ok(new JsonObject(), "verified");
    }

    /** The SMS gateway is a stand-in: the code is printed to stdout. */
    private JsonObject sendCode(JsonObject driver) {
        String code = String.format("%04d", random.nextInt(10000));
        verificationCodes.put(i(driver, "driverId"), code);
        System.out.println("SMS to " + s(driver, "phone") + ": " + code);
        return new JsonObject();
    }

    /** A changed phone number must be verified again; the app asks for a new code right after. */
    private Reply addPhoneNumber(JsonObject p) {
        JsonObject driver = driver(p, "userId");
        check(!s(p, "phoneNo").isEmpty(), "missingFields");
        check(driverBy(d -> d != driver && s(d, "phone").equals(s(p, "phoneNo"))) == null, "phoneExists");
        driver.addProperty("phone", s(p, "phoneNo"));
        driver.addProperty("isVerified", false);
        return ok();
    }

    private Reply updateProfile(JsonObject p) {
        JsonObject driver = driver(p, "driverId");
        check(!s(p, "name").isEmpty() && !s(p, "phone").isEmpty(), "missingFields");
        check(find("countries", "countryId", i(p, "countryId")) != null, "countryNotFound");
        check(driverBy(d -> d != driver && s(d, "phone").equals(s(p, "phone"))) == null, "phoneExists");
        copyProfileFields(p, driver);
        driver.addProperty("deviceToken", s(p, "deviceToken"));
        return ok(profile(driver));
    }

    /** One document per call, named by its multipart field; the reply's filePath is the new document's URL. */
    private Reply updateDocument(JsonObject p, Map<String, Upload> uploads) {
        JsonObject driver = driver(p, "driverId");
        for (String field : FILE_FIELDS) {
            Upload upload = uploads.get(uploadName(field));
            if (upload != null) {
                driver.addProperty(field, save(upload));
                JsonObject result = profile(driver);
                result.addProperty("filePath", url(s(driver, field)));
                return ok(result);
            }
        }
        throw new Failure(2, "fileMissing");
    }

    /** The app uploads the endorsement under "Endorsement" while the profile names it "endorsement". */
    private static String uploadName(String field) {
        return field.equals("endorsement") ? "Endorsement" : field;
    }

    private Reply updateLocation(JsonObject p) {
        locate(p, driver(p, "driverId"));
        return ok();
    }

    private static void locate(JsonObject p, JsonObject driver) {
        driver.addProperty("latitude", d(p, "latitude"));
        driver.addProperty("longitude", d(p, "longitude"));
    }

    private void copyProfileFields(JsonObject p, JsonObject driver) {
        for (String key : TEXT_FIELDS) {
            driver.addProperty(key, s(p, key));
        }
        for (String key : NUMBER_FIELDS) {
            driver.addProperty(key, i(p, key));
        }
        locate(p, driver);
    }

    /** The driver as the app's CustomerDetailsSerializer reads it; badgeCount is the number of unread notifications. */
    private JsonObject profile(JsonObject driver) {
        JsonObject out = driver.deepCopy();
        for (String key : new String[]{"password", "deviceToken", "latitude", "longitude"}) {
            out.remove(key);
        }
        for (String field : FILE_FIELDS) {
            out.addProperty(field, url(s(driver, field)));
        }
        JsonObject city = city(i(driver, "cityId"));
        out.addProperty("countryName", s(find("countries", "countryId", i(driver, "countryId")), "countryName"));
        out.addProperty("stateName", s(state(i(driver, "stateId")), "stateName"));
        out.addProperty("cityName", city == null ? s(driver, "cityName") : s(city, "cityName"));
        out.addProperty("filePath", "");
        out.addProperty("badgeCount", all("notifications").stream()
                .filter(n -> i(n, "driverId") == i(driver, "driverId") && !b(n, "isRead")).count());
        return out;
    }

    private Reply saveSubMerchant(JsonObject p, boolean create) {
        int driverId = driverId(p, "driverId");
        JsonObject merchant = find("subMerchants", "driverId", driverId);
        check(create == (merchant == null), create ? "subMerchantExists" : "subMerchantNone");
        for (String[] field : MERCHANT_FIELDS) {
            check(!s(p, field[1]).isEmpty(), "missingFields");
        }
        if (create) {
            merchant = new JsonObject();
            merchant.addProperty("driverId", driverId);
            merchant.addProperty("SubMerchantType", "PERSONAL");
            merchant.addProperty("SubMerchantKey", "SMK" + (++nextId));
            merchant.addProperty("Status", "ACTIVE");
            merchant.addProperty("ErrorCode", "");
            data.getAsJsonArray("subMerchants").add(merchant);
        }
        for (String[] field : MERCHANT_FIELDS) {
            merchant.addProperty(field[0], s(p, field[1]));
        }
        return retrieveSubMerchant(p);
    }

    /** Status 4 (invalid) while the driver has none: PersonalMerchantFragment then offers to create one. */
    private Reply retrieveSubMerchant(JsonObject p) {
        JsonObject merchant = find("subMerchants", "driverId", driverId(p, "driverId"));
        check(merchant != null, 4, "subMerchantNone");
        JsonObject out = merchant.deepCopy();
        out.remove("driverId");
        return ok(out);
    }

    /** Completes a seeded order from the defaults of its kind and its partners, and computes its totals. */
    private void prepareOrder(JsonObject order) {
        boolean food = isFood(order);
        JsonObject defaults = data.getAsJsonObject("orderDefaults");
        merge(order, defaults.getAsJsonObject(s(order, "kind")));
        JsonObject customer = find("partners", "userId", i(order, "customerId"));
        merge(order, customer, "name>contactName", "email>customerEmail", "phone>contactNo");
        double cartTotal = 0;
        int line = 0;
        for (JsonObject item : items(order, "orderItems")) {
            merge(item, defaults.getAsJsonObject(s(order, "kind") + "Item"));
            JsonObject partner = find("partners", "userId", i(item, food ? "restaurantId" : "groceryUserId"));
            merge(item, partner, food ? "name>restaurantName" : "name>storeName", "email>email", "address>address1",
                    "latitude>latitude", "longitude>longitude");
            item.addProperty("orderDetailId", i(order, "orderId") * 10 + ++line);
            if (food) {
                item.addProperty("address2", "");
                item.add("subTotal", item.get("totalPrice"));
                cartTotal += d(item, "totalPrice");
            } else {
                item.addProperty("netprice", d(item, "price") * i(item, "quantity"));
                cartTotal += d(item, "netprice");
            }
        }
        order.addProperty("cartTotal", cartTotal);
        order.addProperty("totalAmount", cartTotal - d(order, "discount") + d(order, "deliveryCharges")
                + d(order, "serviceTax") + d(order, "hostCharges"));
        order.addProperty("orderNo", (food ? "FD" : "MK") + s(order, "orderId"));
        if (food) {
            order.addProperty("orderId", s(order, "orderId"));
        }
    }

    /** The driver's AssignDriverStatus for the order; 0 when it was never assigned to the driver. */
    private static int assignment(JsonObject order, int driverId) {
        return i(order.getAsJsonObject("assignments"), String.valueOf(driverId));
    }

    private static boolean isMine(JsonObject order, int driverId) {
        return assignment(order, driverId) == 2 && i(order, "driverId") == driverId;
    }

    /** Order list tab (orderFlag): 1 new (assigned, not answered), 2 ongoing (accepted, not delivered), 3 history. */
    private static int tab(JsonObject order, int driverId) {
        int flag = i(order, "orderStatusFlag");
        if (assignment(order, driverId) == 1 && flag == 3) {
            return 1;
        }
        return isMine(order, driverId) && (flag == 9 || flag == 4 || flag == 5 || flag == 12) ? 2 : 3;
    }

    private Reply orderList(JsonObject p, String kind) {
        int driverId = driverId(p, "driverId");
        List<JsonObject> orders = new ArrayList<>(all("orders"));
        orders.removeIf(order -> !s(order, "kind").equals(kind) || assignment(order, driverId) == 0
                || tab(order, driverId) != i(p, "orderFlag"));
        orders.sort(newestFirst("orderDate", ORDER_DATE));
        return ok(named("orderList", list(page(orders, p), order -> {
            JsonObject row = pick(order, "orderNo", "currencySymbol", "currencyPosition", "orderDate", "deliveryDate",
                    "orderStatusFlag", "cartTotal", "discount", "deliveryCharges", "serviceTax", "serviceTaxRate");
            JsonObject item = items(order, "orderItems").get(0);
            row.addProperty("orderId", s(order, "orderId"));
            row.addProperty("orderType", i(order, "orderTypeFlag"));
            row.addProperty("orderTypeFlag", s(order, "orderTypeFlag"));
            row.addProperty("restaurantId", i(item, isFood(order) ? "restaurantId" : "groceryUserId"));
            row.addProperty("restaurantName", s(item, isFood(order) ? "restaurantName" : "storeName"));
            row.addProperty("totalItem", items(order, "orderItems").stream().mapToInt(line -> i(line, "quantity")).sum());
            row.add("netTotal", order.get("totalAmount"));
            row.addProperty("orderStatus", statusText(order));
            return row;
        })));
    }

    private Reply orderDetails(JsonObject p, String kind) {
        int driverId = driverId(p, "driverId");
        JsonObject order = order(p, kind, driverId);
        JsonObject out = order.deepCopy();
        for (String key : new String[]{"kind", "assignments", "settled", "paymentItemUpdated", "paymentApproved"}) {
            out.remove(key);
        }
        out.addProperty("driverOrderStatus", assignment(order, driverId));
        out.addProperty("orderStatus", statusText(order));
        if (!isFood(order)) {
            merge(out, find("drivers", "driverId", i(order, "driverId")), "name>driverName", "phone>driverPhone", "email>driverEmail");
        }
        return ok(out);
    }

    /** Accept (orderStatus 9) or reject (10) an assignment; accepting takes the order away from the other assigned drivers. */
    private Reply confirmOrder(JsonObject p, String kind) {
        int driverId = driverId(p, "driverId");
        JsonObject order = order(p, kind, driverId);
        check(assignment(order, driverId) == 1 && i(order, "orderStatusFlag") == 3, "orderNotAvailable");
        check(i(p, "orderStatus") == 9 || i(p, "orderStatus") == 10, "invalidStatus");
        JsonObject assignments = order.getAsJsonObject("assignments");
        if (i(p, "orderStatus") == 9) {
            assignments.entrySet().stream().filter(other -> other.getValue().getAsInt() == 1)
                    .forEach(other -> other.setValue(new JsonPrimitive(4)));
            assignments.addProperty(String.valueOf(driverId), 2);
            order.addProperty("driverId", driverId);
            order.addProperty("orderStatusFlag", 9);
        } else {
            assignments.addProperty(String.valueOf(driverId), 3);
            if (assignments.entrySet().stream().noneMatch(other -> other.getValue().getAsInt() == 1)) {
                order.addProperty("orderStatusFlag", 10);
            }
        }
        return ok();
    }

    /** The driver gives back an accepted order before picking it up. */
    private Reply cancelDelivery(JsonObject p, String kind) {
        int driverId = driverId(p, "driverId");
        JsonObject order = order(p, kind, driverId);
        int flag = i(order, "orderStatusFlag");
        check(isMine(order, driverId) && (flag == 9 || flag == 4), "invalidStatus");
        order.getAsJsonObject("assignments").addProperty(String.valueOf(driverId), 5);
        order.addProperty("orderStatusFlag", 13);
        return ok();
    }

    /** Picked up (5) after acceptance, driver arrived (12) after pick-up, delivered (6) after either. */
    private Reply changeOrderStatus(JsonObject p, String kind) {
        int driverId = driverId(p, "driverId");
        JsonObject order = order(p, kind, driverId);
        check(isMine(order, driverId), "orderNotAvailable");
        int from = i(order, "orderStatusFlag");
        int to = i(p, "orderStatus");
        check(to == 5 && (from == 9 || from == 4) || to == 12 && from == 5 || to == 6 && (from == 5 || from == 12), "invalidStatus");
        order.addProperty("orderStatusFlag", to);
        return ok();
    }

    /** Registers the payment items of an online-paid (Iyizco) order once accepted; needs the driver's sub-merchant. */
    private Reply updatePaymentItem(JsonObject p) {
        int driverId = driverId(p, "driverId");
        JsonObject order = order(p, "food", driverId);
        check(isMine(order, driverId) && i(items(order, "orderItems").get(0), "restaurantId") == i(p, "vendorId"), "orderNotAvailable");
        check(s(order, "paymentType").equalsIgnoreCase("Iyizco"), "paymentNotReady");
        check(find("subMerchants", "driverId", driverId) != null, "noSubMerchant");
        return set(order, "paymentItemUpdated", true);
    }

    private Reply approvePayment(JsonObject p) {
        JsonObject order = first(all("orders"), o -> isFood(o) && i(o, "orderId") == i(p, "orderId"));
        check(order != null, "orderNotFound");
        check(b(order, "paymentItemUpdated"), "paymentNotReady");
        return set(order, "paymentApproved", true);
    }

    /** The order of that kind and id, failing when there is none or when it was never assigned to the driver. */
    private JsonObject order(JsonObject p, String kind, int driverId) {
        JsonObject order = first(all("orders"), o -> s(o, "kind").equals(kind) && i(o, "orderId") == i(p, "orderId"));
        check(order != null, "orderNotFound");
        check(assignment(order, driverId) != 0, "orderNotAvailable");
        return order;
    }

    private String statusText(JsonObject order) {
        JsonArray texts = language.getAsJsonArray("orderStatus");
        int flag = i(order, "orderStatusFlag");
        return flag >= 1 && flag <= texts.size() ? texts.get(flag - 1).getAsString() : "";
    }

    private static boolean isFood(JsonObject order) {
        return s(order, "kind").equals("food");
    }

    /** Delivered cash orders whose cash the driver still owes (order total minus delivery charge). */
    private List<JsonObject> owedOrders(int driverId) {
        List<JsonObject> owed = new ArrayList<>(all("orders"));
        owed.removeIf(order -> !isMine(order, driverId) || i(order, "orderStatusFlag") != 6
                || i(order, "paymentTypeFlag") != 1 || b(order, "settled"));
        return owed;
    }

    private static double owedAmount(List<JsonObject> orders) {
        double amount = orders.stream().mapToDouble(order -> d(order, "totalAmount") - d(order, "deliveryCharges")).sum();
        return Math.round(amount * 100) / 100.0;
    }

    private Reply settlementAmount(JsonObject p) {
        List<JsonObject> owed = owedOrders(driverId(p, "beneficiaryId"));
        JsonArray ids = new JsonArray();
        owed.forEach(order -> ids.add(i(order, "orderId")));
        JsonObject result = new JsonObject();
        result.addProperty("Amount", owedAmount(owed));
        result.add("OrderIds", ids);
        return ok(result);
    }

    /** Opens a payment of owed orders on the provider's page; it stays unpaid until a test calls StubServer.markPaid. */
    private Reply settleBalance(JsonObject p) {
        int driverId = driverId(p, "driverId");
        List<JsonObject> owed = owedOrders(driverId);
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray ids = p.has("lstOrder") && p.get("lstOrder").isJsonArray() ? p.getAsJsonArray("lstOrder") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject order = first(owed, o -> i(o, "orderId") == id.getAsInt());
            check(order != null && !chosen.contains(order), "wrongAmount");
            chosen.add(order);
        }
        check(!chosen.isEmpty() && Math.abs(owedAmount(chosen) - d(p, "price")) < 0.005, "wrongAmount");
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", ++nextId);
        payment.addProperty("driverId", driverId);
        payment.add("orderIds", ids.deepCopy());
        payment.addProperty("amount", owedAmount(chosen));
        payment.addProperty("paid", false);
        data.getAsJsonArray("payments").add(payment);
        JsonObject result = new JsonObject();
        result.addProperty("url", baseUrl + "SettlementPayment.aspx?paymentId=" + i(payment, "paymentId")
                + "&languageId=" + i(language, "languageId"));
        return ok(result);
    }

    synchronized boolean markPaid(int paymentId) {
        JsonObject payment = find("payments", "paymentId", paymentId);
        if (payment == null || b(payment, "paid")) {
            return false;
        }
        payment.addProperty("paid", true);
        for (JsonElement id : payment.getAsJsonArray("orderIds")) {
            find("orders", "orderId", id.getAsInt()).addProperty("settled", true);
        }
        return true;
    }

    private Reply reviewList(JsonObject p, String kind, int senderType, String driverKey) {
        int driverId = driverId(p, driverKey);
        List<JsonObject> reviews = new ArrayList<>(all("reviews"));
        reviews.removeIf(review -> !s(review, "kind").equals(kind) || i(review, "senderUserType") != senderType
                || i(review, "driverId") != driverId);
        reviews.sort(newestFirst("reviewDate", ORDER_DATE));
        return ok(named("reviewList", list(page(reviews, p), review -> {
            JsonObject row = pick(review, "rate", "orderId", "comment", "reviewDate", "isRead");
            String name = s(find("partners", "userId", i(review, "senderId")), "name");
            row.addProperty("orderNo", s(find("orders", "orderId", i(review, "orderId")), "orderNo"));
            row.addProperty("name", name);
            row.addProperty(senderType == 1 ? "customerName" : "restaurantName", name);
            return row;
        })));
    }

    /** The review of an order by a sender type; only the vendor's food review calls also name the driver. */
    private JsonObject review(JsonObject p, String kind, int senderType, boolean byDriver) {
        JsonObject review = first(all("reviews"), r -> s(r, "kind").equals(kind) && i(r, "senderUserType") == senderType
                && i(r, "orderId") == i(p, "orderId") && (!byDriver || i(r, "driverId") == i(p, "driverId")));
        check(review != null, "reviewNotFound");
        return review;
    }

    /** One entry per rating question (queType 2) with its rate; each entry carries the review's comment. */
    private Reply reviewDetails(JsonObject review) {
        List<JsonObject> questions = items(language, "questions");
        questions.removeIf(question -> i(question, "queType") != 2);
        JsonArray ratings = review.getAsJsonArray("ratings");
        JsonArray details = new JsonArray();
        for (int index = 0; index < Math.min(ratings.size(), questions.size()); index++) {
            JsonObject item = questions.get(index).deepCopy();
            item.add("rate", ratings.get(index));
            item.add("comment", review.get("comment"));
            item.addProperty("name", s(find("partners", "userId", i(review, "senderId")), "name"));
            details.add(item);
        }
        return ok(named("reviewDetailsList", details));
    }

    private Reply notificationList(JsonObject p) {
        int driverId = driverId(p, "userId");
        List<JsonObject> notifications = new ArrayList<>(all("notifications"));
        notifications.removeIf(notification -> i(notification, "driverId") != driverId);
        notifications.sort(newestFirst("createdDate", ORDER_DATE));
        return ok(named("notificationList", list(page(notifications, p), notification -> {
            JsonObject row = pick(notification, "notificationId", "notificationType", "orderId", "senderId", "createdDate", "isRead");
            row.addProperty("senderName", s(find("partners", "userId", i(notification, "senderId")), "name"));
            row.addProperty("message", text(notification.get("message")));
            return row;
        })));
    }

    /** The notification named by notificationId; when owned, it must belong to the user (userId). */
    private JsonObject notification(JsonObject p, boolean owned) {
        JsonObject notification = find("notifications", "notificationId", i(p, "notificationId"));
        check(notification != null && (!owned || i(notification, "driverId") == i(p, "userId")), "notificationNotFound");
        return notification;
    }

    /** deleteFlag 1 deletes the one notification, 2 all notifications of the user. */
    private Reply deleteNotification(JsonObject p) {
        JsonArray notifications = data.getAsJsonArray("notifications");
        if (i(p, "deleteFlag") == 1) {
            notifications.remove(notification(p, true));
        } else {
            check(i(p, "deleteFlag") == 2, "invalidRequest");
            int driverId = driverId(p, "userId");
            all("notifications").stream().filter(n -> i(n, "driverId") == driverId).forEach(notifications::remove);
        }
        return ok();
    }

    private Reply chatUsers(JsonObject p) {
        int driverId = driverId(p, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject session : all("chatSessions")) {
            if (i(session, "driverId") == driverId && i(session, "chatType") == i(p, "chatType")) {
                List<JsonObject> messages = messages(session);
                JsonObject last = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1);
                JsonObject row = pick(session, "chatSessionId", "userId", "orderId");
                merge(row, find("partners", "userId", i(session, "userId")), "userType>userType", "name>name", "email>email");
                row.addProperty("lastMessage", i(last, "type") % 2 == 1 ? url(s(last, "chatContent")) : s(last, "chatContent"));
                row.addProperty("messageType", i(last, "type"));
                row.addProperty("lastMessageDate", s(last, "created"));
                row.addProperty("unreadCount", messages.stream().filter(m -> !b(m, "fromDriver") && !b(m, "isRead")).count());
                rows.add(row);
            }
        }
        rows.sort(newestFirst("lastMessageDate", CHAT_DATE));
        return ok(named("userChatList", list(rows, Function.identity())));
    }

    /**
     * getChatListV1 and insertChatMessageV1: both answer the session's messages added after lastAddedDate (all when
     * empty); insert first adds the driver's message, opening the session with the first message.
     */
    private Reply chatList(JsonObject p, boolean insert) {
        int driverId = driverId(p, "senderId");
        JsonObject partner = find("partners", "userId", i(p, "receiverId"));
        check(partner != null && i(partner, "userType") == i(p, "receiverUserType"), "partnerNotFound");
        JsonObject session = first(all("chatSessions"), candidate -> i(p, "chatSessionId") > 0
                ? i(candidate, "chatSessionId") == i(p, "chatSessionId")
                : i(candidate, "chatType") == i(p, "chatType") && i(candidate, "userId") == i(p, "receiverId")
                && i(candidate, "driverId") == driverId);
        check(session == null || i(session, "driverId") == driverId && i(session, "userId") == i(p, "receiverId"), "invalidRequest");
        if (insert) {
            check(!s(p, "chatContent").isEmpty() && i(p, "type") >= 0 && i(p, "type") <= 3, "missingFields");
            if (session == null) {
                session = pick(p, "chatType", "orderId");
                session.addProperty("chatSessionId", ++nextId);
                session.addProperty("driverId", driverId);
                session.addProperty("userId", i(p, "receiverId"));
                data.getAsJsonArray("chatSessions").add(session);
            }
            JsonObject message = pick(p, "type", "chatContent", "orderId", "mobilePath");
            message.addProperty("chatId", ++nextId);
            message.add("chatSessionId", session.get("chatSessionId"));
            message.addProperty("fromDriver", true);
            message.addProperty("created", format(new Date(), CHAT_DATE, null));
            message.addProperty("isRead", false);
            data.getAsJsonArray("chatMessages").add(message);
        }
        TimeZone zone = TimeZone.getTimeZone(s(p, "timezone").isEmpty() ? "UTC" : s(p, "timezone"));
        Date after = time(s(p, "lastAddedDate"), CHAT_DATE);
        JsonArray details = new JsonArray();
        for (JsonObject message : session == null ? List.<JsonObject>of() : messages(session)) {
            Date created = time(s(message, "created"), CHAT_DATE);
            if (created.after(after)) {
                details.add(chatItem(session, partner, message, created, zone));
                if (!b(message, "fromDriver")) {
                    message.addProperty("isRead", true);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("chatSessionId", session == null ? 0 : i(session, "chatSessionId"));
        result.addProperty("lastAddedDate", format(new Date(), CHAT_DATE, null));
        result.addProperty("timezone", s(p, "timezone"));
        result.add("ChatDetails", details);
        return ok(result);
    }

    synchronized void partnerMessage(int chatSessionId, int type, String chatContent) {
        JsonObject message = new JsonObject();
        message.addProperty("chatId", ++nextId);
        message.addProperty("chatSessionId", chatSessionId);
        message.addProperty("fromDriver", false);
        message.addProperty("type", type);
        message.addProperty("chatContent", chatContent);
        message.addProperty("created", format(new Date(), CHAT_DATE, null));
        message.addProperty("isRead", false);
        data.getAsJsonArray("chatMessages").add(message);
    }

    private JsonObject chatItem(JsonObject session, JsonObject partner, JsonObject message, Date created, TimeZone zone) {
        boolean fromDriver = b(message, "fromDriver");
        int type = i(message, "type");
        JsonObject item = pick(message, "chatId", "chatSessionId", "type", "isRead");
        item.addProperty("orderId", message.has("orderId") ? i(message, "orderId") : i(session, "orderId"));
        item.addProperty("senderId", i(session, fromDriver ? "driverId" : "userId"));
        item.addProperty("receiverId", i(session, fromDriver ? "userId" : "driverId"));
        item.addProperty("senderUserType", fromDriver ? DRIVER_USER_TYPE : i(partner, "userType"));
        item.addProperty("receiverUserType", fromDriver ? i(partner, "userType") : DRIVER_USER_TYPE);
        item.addProperty("chatContent", type == 1 || type == 3 ? url(s(message, "chatContent")) : s(message, "chatContent"));
        item.addProperty("mobilePath", s(message, "mobilePath"));
        item.addProperty("createdDate", format(created, "MM/dd/yyyy", zone));
        item.addProperty("createdTime", format(created, "hh:mm a", zone));
        return item;
    }

    private List<JsonObject> messages(JsonObject session) {
        List<JsonObject> messages = new ArrayList<>(all("chatMessages"));
        messages.removeIf(message -> i(message, "chatSessionId") != i(session, "chatSessionId"));
        messages.sort(Comparator.comparing(message -> time(s(message, "created"), CHAT_DATE)));
        return messages;
    }

    /** Stores a chat image or document; the app then sends filepath as the content of a chat message. */
    private Reply addChatDocument(JsonObject p, Map<String, Upload> uploads) {
        check(!uploads.isEmpty(), "fileMissing");
        JsonObject result = new JsonObject();
        result.addProperty("filepath", url(save(uploads.values().iterator().next())));
        result.addProperty("mobilepath", s(p, "mobilepath"));
        return ok(result);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    private String save(Upload upload) {
        String name = "u" + (++nextId) + "_" + upload.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.data());
        return name;
    }

    private String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : baseUrl + "files/" + name;
    }

    /** The CMS page (contentapp.aspx, AboutUsApp.aspx) of a CMSContentType id; null when there is none. */
    synchronized String cmsPage(int id, int languageId) {
        JsonObject page = language(languageId).getAsJsonObject("cms").getAsJsonObject(String.valueOf(id));
        return page == null ? null : html(s(page, "title"), "<p>" + escape(s(page, "body")) + "</p>");
    }

    /** The billing provider's page of a payment: it shows it unpaid unless a test marked it paid. */
    synchronized String paymentPage(int paymentId, int languageId) {
        JsonObject payment = find("payments", "paymentId", paymentId);
        language = language(languageId);
        return payment == null ? null : html(reply("payTitle"),
                paragraph(reply("payAmount") + ": " + String.format(Locale.ROOT, "%.2f", d(payment, "amount")))
                        + paragraph(reply("payOrders") + ": " + payment.getAsJsonArray("orderIds"))
                        + paragraph(reply("payStatus") + ": " + reply(b(payment, "paid") ? "payPaid" : "payUnpaid"))
                        + paragraph(reply("payNote")));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String paragraph(String text) {
        return "<p>" + escape(text) + "</p>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply ok() {
        return ok(new JsonObject());
    }

    private Reply ok(JsonObject result) {
        return ok(result, "success");
    }

    private Reply ok(JsonObject result, String messageKey) {
        return new Reply(1, reply(messageKey), result);
    }

    private Reply set(JsonObject target, String key, boolean value) {
        target.addProperty(key, value);
        return ok();
    }

    private static void check(boolean condition, String messageKey) {
        check(condition, 2, messageKey);
    }

    private static void check(boolean condition, int status, String messageKey) {
        if (!condition) {
            throw new Failure(status, messageKey);
        }
    }

    private JsonObject driver(JsonObject p, String key) {
        JsonObject driver = find("drivers", "driverId", i(p, key));
        check(driver != null, "driverNotFound");
        return driver;
    }

    private int driverId(JsonObject p, String key) {
        return i(driver(p, key), "driverId");
    }

    private String reply(String key) {
        return s(language.getAsJsonObject("replies"), key);
    }

    private JsonObject language(int id) {
        JsonObject found = find("languages", "languageId", id);
        return found != null ? found : find("languages", "languageId", 1);
    }

    /** A seeded text: plain, or per language ({"1": ..., "2": ...}) falling back to language 1. */
    private String text(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return element == null ? "" : element.getAsString();
        }
        String own = s(element.getAsJsonObject(), s(language, "languageId"));
        return own.isEmpty() ? s(element.getAsJsonObject(), "1") : own;
    }

    private JsonObject state(int stateId) {
        List<JsonObject> states = new ArrayList<>();
        all("countries").forEach(country -> states.addAll(items(country, "states")));
        return first(states, state -> i(state, "stateId") == stateId);
    }

    private JsonObject city(int cityId) {
        List<JsonObject> cities = new ArrayList<>();
        all("countries").forEach(country -> items(country, "states").forEach(state -> cities.addAll(items(state, "cities"))));
        return first(cities, city -> i(city, "cityId") == cityId);
    }

    private JsonObject driverBy(Predicate<JsonObject> test) {
        return first(all("drivers"), test);
    }

    private JsonObject find(String collection, String key, int id) {
        return first(all(collection), item -> i(item, key) == id);
    }

    private List<JsonObject> all(String collection) {
        return items(data, collection);
    }

    private static List<JsonObject> items(JsonObject owner, String key) {
        List<JsonObject> items = new ArrayList<>();
        if (owner != null && owner.has(key)) {
            owner.getAsJsonArray(key).forEach(item -> items.add(item.getAsJsonObject()));
        }
        return items;
    }

    private static JsonObject first(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).findFirst().orElse(null);
    }

    private static JsonArray list(List<JsonObject> items, Function<JsonObject, JsonObject> mapper) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(mapper.apply(item)));
        return array;
    }

    /** pageNo counts from 1; without a positive pageSize all items are on page 1. */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject p) {
        int size = i(p, "pageSize") > 0 ? i(p, "pageSize") : Integer.MAX_VALUE;
        long from = Math.max(0, i(p, "pageNo") - 1) * (long) size;
        return from >= items.size() ? List.of() : items.subList((int) from, (int) Math.min(items.size(), from + size));
    }

    private static Comparator<JsonObject> newestFirst(String key, String pattern) {
        return Comparator.comparing((JsonObject item) -> time(s(item, key), pattern)).reversed();
    }

    private static JsonObject named(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (source != null && source.has(key)) {
                out.add(key, source.get(key).deepCopy());
            }
        }
        return out;
    }

    /** Adds the source's values the target lacks: all of them, or those of the "from>to" pairs under their new names. */
    private static void merge(JsonObject target, JsonObject source, String... pairs) {
        List<String[]> copies = new ArrayList<>();
        if (source != null && pairs.length == 0) {
            source.keySet().forEach(key -> copies.add(new String[]{key, key}));
        }
        for (String pair : pairs) {
            copies.add(pair.split(">"));
        }
        for (String[] copy : copies) {
            if (source != null && source.has(copy[0]) && !target.has(copy[1])) {
                target.add(copy[1], source.get(copy[0]).deepCopy());
            }
        }
    }

    /** Stored times are UTC; chat times are shown in the zone the app sends. Unreadable text gives the epoch. */
    private static Date time(String text, String pattern) {
        try {
            return formatter(pattern, null).parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static String format(Date date, String pattern, TimeZone zone) {
        return formatter(pattern, zone).format(date);
    }

    private static SimpleDateFormat formatter(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone != null ? zone : TimeZone.getTimeZone("UTC"));
        return format;
    }

    static int i(JsonObject o, String key) {
        try {
            return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement value = o.get(key);
        return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
    }

    private static boolean b(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }
}
