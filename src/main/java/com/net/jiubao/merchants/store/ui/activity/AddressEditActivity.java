/*
 * Runs the form that creates or edits one return address. `initViews` reads the edit flag and an
 * `AddressBean` from the launching Intent and pre-fills the inputs. It then parses a bundled JSON
 * file into three nested lists that feed a three-level province/city/district picker. The picker
 * and the contact chooser write into the `province`/`city`/`county` fields and the phone box.
 * `save` runs `checkContent` first, then copies every input into `info` and sends it to the update
 * endpoint in edit mode or the add endpoint otherwise, finishing the screen on success.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.ApiService;
import com.net.jiubao.merchants.base.bean.AddressBean;
import com.net.jiubao.merchants.base.bean.ProvinceBean;
import com.net.jiubao.merchants.base.bean.ProvinceDateBean;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.AddressUtils;
import com.net.jiubao.merchants.base.utils.other.JsonFileReader;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressEditActivity extends BaseToolBarActivity {
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.save)
    RTextView save;
    @BindView(R.id.area_details)
    ClearEditText areaDetails;
    @BindView(R.id.set_default_address)
    CheckBox setDefaultAddress;

    /**
     * Created in `initViews` over the four inputs and the save button; `onDestroy` calls
     * `removeViews` on it, so it must exist before the activity is destroyed.
     */
    private TextInputHelper mInputHelper;
    /**
     * Scratch lists reused by `nativeAreaJson`: each pass makes a fresh list and adds it to the
     * outer lists, so these fields only hold the last lists built.
     */
    ArrayList<String> cities;
    ArrayList<List<String>> districts;
    ArrayList<String> district;
    /**
     * Parallel by index: `provinceBeanList[i]`, `cityList[i][j]` and `districtList[i][j][k]` line
     * up, and the picker's three selected positions index into them in that order.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * Set either from the bean being edited or by a picker selection, then written into `info` on
     * save; they stay null if neither happened.
     */
    private String province;
    private String city;
    private String county;
    private AddressBean info;
    /**
     * Chooses the update call over the add call in `save`; it is false when the extra is absent.
     */
    private boolean IS_EDIT;
    private final int REQUEST_GET_CONTRACT = 0x110;

    @Override
    public void initViews() {
        //启动时隐藏软键盘
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setToolbarTitleTvStr("退货地址");
        // These extra keys must match the ones `AddressManageActivity.edit` puts; the add path
        // passes no extras, so this is false and `info` is null.
        IS_EDIT = getIntent().getBooleanExtra("intent_extra_boolean", false);
        info = (AddressBean) getIntent().getSerializableExtra("intent_extra_bean");
        // Must run before the picker is built and before any click handler, because it guarantees
        // `info` is non-null for `setDefault` and `save`.
        setEidtData();
        initAreaOptions();

        mInputHelper = new TextInputHelper(this, save);
        mInputHelper.addViews(name, phone, area, areaDetails);
    }

    private void setEidtData() {
        if (IS_EDIT) {
            if (info != null) {
                name.setText(info.getConsignee());
                // Moves the cursor to the end of the pre-filled name.
                name.setSelection(info.getConsignee().length());
                phone.setText(info.getConsigneePhone());
                // Only the display text comes from `AddressUtils`; the three stored parts are kept
                // separately below so that save can send them as fields.
                area.setText(AddressUtils.filterCity(info));
                province = info.getProvince();
                city = info.getCity();
                county = info.getCounty();
                areaDetails.setText(info.getAddress());

                // An `ifCheck` value of 1 marks the default address; any other value leaves the
                // box unchecked.
                if (info.getIfCheck() == 1) {
                    setDefaultAddress.setChecked(true);
                } else {
                    setDefaultAddress.setChecked(false);
                }

            }
        }

        // Covers add mode and an edit launch without a bean, so later setters can be called
        // without null checks.
        if (info == null) {
            info = new AddressBean();
        }
    }

    private void initAreaOptions() {
        //解析data 赋值province city district
        nativeAreaJson();
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = provinceBeanList.get(options1).getName();
                city = cityList.get(options1).get(options2);
                // A city with a null or empty district list falls back to the city name as county,
                // so every selection yields three non-null parts.
                if (districtList.get(options1).get(options2) != null && districtList.get(options1).get(options2).size() > 0) {
                    county = districtList.get(options1).get(options2).get(options3);
                } else {
                    county = cityList.get(options1).get(options2);
                }

                // Equal levels are collapsed. For example, province "P", city "P" and county "D"
                // display as "P D", and "P", "P", "P" display as just "P".
                StringBuilder sb = new StringBuilder(province);
                if (!city.equals(province)) sb.append(" " + city);

                if (!city.equals(county)) sb.append(" " + county);
                area.setText(sb.toString());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFF0F0F0)//滚轮背景颜色
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不关闭
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Needs `nativeAreaJson` to have filled the lists first; if parsing failed, the picker
        // gets empty lists.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
    }

    @OnClick(R.id.phone_icon)
    public void getContractInfo() {
        // The contact chooser is only launched from the permission callback; the chosen contact
        // comes back in `onActivityResult` under `REQUEST_GET_CONTRACT`.
        PermissionRequestUtils.requestContacts(baseActivity, permissionList -> {
            // 选中的联系人信息
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            this.startActivityForResult(intent, REQUEST_GET_CONTRACT);
        });
    }

    @OnClick(R.id.area_layout)
    public void areaClick() {
        pvOptions.show();
    }

    @OnClick(R.id.set_default_address_layout)
    public void setDefault(View v) {
        // Flips the checkbox and `info.ifCheck` together; `save` recomputes `ifCheck` from the
        // checkbox anyway.
        if (!setDefaultAddress.isChecked()) {
            setDefaultAddress.setChecked(true);
            info.setIfCheck(1);
        } else {
            setDefaultAddress.setChecked(false);
            info.setIfCheck(0);
        }
    }

    @OnClick(R.id.save)
    public void save() {
        // Nothing is copied into `info` unless every validation rule passes; all text values are
        // trimmed first.
        if (checkContent()) {
            info.setConsignee(name.getText().toString().trim());
            info.setConsigneePhone(phone.getText().toString().trim());
            info.setAddress(areaDetails.getText().toString().trim());
            info.setProvince(province);
            info.setCity(city);
            info.setCounty(county);
            info.setCustomerUid(UserUtils.getUserInfo().getuId());
            info.setIfCheck(setDefaultAddress.isChecked() ? 1 : 0);
            info.setUserAgent("0");
            // The edit call also sends the record's `UId` and the customer UID, while the add call
            // sends only the address fields and flags, through a separately created API instance.
            if (IS_EDIT) {
                ApiHelper.getApi().updateAddressInfo(
                        info.getUId(),
                        info.getCustomerUid(),
                        info.getAddress(),
                        info.getConsignee(),
                        info.getConsigneePhone(),
                        info.getProvince(),
                        info.getCity(),
                        info.getCounty(),
                        info.getIfCheck(),
                        info.getUserAgent()
                )
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object aa) {
                                MyToast.success("操作成功");
                                // Closes the form; when it was opened from
                                // `AddressManageActivity`, that screen's `onResume` reloads the
                                // list.
                                saveFinish();
                            }
                        });
            } else {
                RxHttpUtils.createApi(ApiService.class)
                        .addAddressInfo(
                                info.getAddress(),
                                info.getConsignee(),
                                info.getConsigneePhone(),
                                info.getProvince(),
                                info.getCity(),
                                info.getCounty(),
                                info.getIfCheck(),
                                info.getUserAgent()
                        )
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object aa) {
                                MyToast.success("操作成功");
                                saveFinish();
                            }
                        });
            }

        }

    }

    private void saveFinish() {
        ActivityUtils.finishActivity(baseActivity);
    }

    /**
     * Checks name, phone, area and details in that order and stops at the first failure with a
     * toast. The two emoji branches return false without any toast. The name may be up to 20
     * characters and the details up to 50, both after trimming. The phone check tests length only:
     * "12345678901" (11 characters) passes, while a 12-character entry fails whatever its
     * characters.
     */
    private boolean checkContent() {
        String consignee = name.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            MyToast.error("收货人不能为空");
            return false;
        } else if (EmojiUtil.containsEmoji(consignee)) {
            return false;
        } else if (!compileExChar(consignee)) {
            MyToast.error("不能输入特殊字符");
            return false;
        } else if (consignee.length() > 20) {
            MyToast.error("收货人长度最大为20个字符");
            return false;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            MyToast.error("联系方式不能为空");
            return false;
        } else if (!(phone.getText().toString().trim().length() == 11)) {
            MyToast.error("请输入正确的手机号码");
            return false;
        }

        // The area text stays empty until a picker selection or an edit pre-fill sets it.
        if (TextUtils.isEmpty(area.getText())) {
            MyToast.error("请完善地址信息提交！");
            return false;
        }
        if (TextUtils.isEmpty(areaDetails.getText().toString().trim())) {
            MyToast.error("请填写详细地址");
            return false;

        } else if (EmojiUtil.containsEmoji(areaDetails.getText().toString().trim())) {
            return false;
        }

        if (areaDetails.getText().toString().trim().length() > 50) {
            MyToast.error("地址的最大长度不能超过50个字符");
            return false;
        }

        return true;
    }

    /**
     * Returns true when text contains none of the listed ASCII or full-width symbols. For example,
     * "Tom" passes and "Tom!" fails.
     */
    private boolean compileExChar(String text) {
        //特殊字符的集合
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#\u00a5%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return !m.find();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no result Intent comes back, so the phone box is left unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_GET_CONTRACT) {
            // 拿到联系人对象
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            String phoneNumber = getContactPhone(cursor);
            // Strips spaces from the number; an empty result clears the phone box.
            phone.setText(phoneNumber.replaceAll(" ", ""));
        }
    }

    /**
     * Reads `HAS_PHONE_NUMBER` from the contact row and, only when it is above zero, queries that
     * contact's phone rows by ID. It walks every row and keeps the last number whose TYPE column
     * equals 2, returning "" if none matches. The local `phone` cursor shadows the `phone` field
     * inside this method.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = 0;
        if (cursor.moveToFirst()) {
            phoneNum = cursor.getInt(phoneColumn);
        }
        String phoneResult = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            if (phone.moveToFirst()) {
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    switch (phone_type) {
                        case 2:
                            phoneResult = phoneNumber;
                            break;
                        default:
                            break;
                    }
                }
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }
        return phoneResult;
    }

    /**
     * Parses `province_data.json` into a list of provinces, each holding cities and each city
     * holding areas, and flattens it into the three parallel picker lists. For example, a province
     * with two cities whose second city has three areas gives `cityList[i]` size 2 and
     * `districtList[i][1]` size 3. Any exception stops parsing and is printed, and the lists keep
     * whatever was added before it.
     */
    public void nativeAreaJson() {
        try {
            String string = JsonFileReader.getJson(this, "province_data.json");
            Gson gson = new Gson();
            List<ProvinceDateBean> objects =
                    gson.fromJson(string, new TypeToken<List<ProvinceDateBean>>() {
                    }.getType());
            for (int i = 0; i < objects.size(); i++) {
                // The province is added before its cities are read, so its index matches the
                // `cityList` and `districtList` entries appended after the inner loops.
                provinceBeanList.add(new ProvinceBean(objects.get(i).getName()));
                cities = new ArrayList<>();
                districts = new ArrayList<>();

                for (int j = 0; j < objects.get(i).getCityList().size(); j++) {
                    cities.add(objects.get(i).getCityList().get(j).getName());
                    district = new ArrayList<>();

                    for (int k = 0; k < objects.get(i).getCityList().get(j).getAreaList().size(); k++) {
                        district.add(objects.get(i).getCityList().get(j).getAreaList().get(k).getName());

                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // IDs of the three editable text fields, handed to the base class through this hook.
        return new int[]{R.id.name, R.id.phone, R.id.area_details};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with `addViews` in `initViews`.
        mInputHelper.removeViews();
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_change_address;
    }
}
