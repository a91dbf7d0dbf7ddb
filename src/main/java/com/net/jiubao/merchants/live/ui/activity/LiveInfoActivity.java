/*
 * Lets a merchant edit a live room's cover, six text fields and a set of hot-word tags, then sends
 * them all in one upload call. initViews reads the ChatRoomBean passed under "intent_extra_bean",
 * fills the fields and tag list, builds the tag adapter over that list and only then attaches the
 * length counters. Cover picking goes through a bottom dialog to the camera or the album, and
 * onActivityResult stores the chosen file's compressed path in bean and clears isNetCover. commit
 * validates the required fields, packs all fields into a map, attaches the cover file only when it
 * is local, and closes the page on success. tagList keeps "+" as its last entry, acting as an add
 * button, except after an add fills the list to six items.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.UploadApiService;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.live.bean.ChatRoomBean;
import com.net.jiubao.merchants.live.ui.view.LiveAddHotDialog;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：直播间管理页面.
 */
public class LiveInfoActivity extends BaseToolBarActivity {

    /**
     * 封面.
     */
    @BindView(R.id.cover)
    RoundedImageView cover;
    /**
     * 上传icon.
     */
    @BindView(R.id.upload_icon)
    ImageView uploadIcon;
    /**
     * 上传布局.
     */
    @BindView(R.id.upload_layout)
    RRelativeLayout uploadLayout;
    /**
     * 直播主题.
     */
    @BindView(R.id.theme_name)
    EditText themeName;
    /**
     * 字数.
     */
    @BindView(R.id.theme_name_count)
    TextView themeNameCount;
    /**
     * 直播副标题.
     */
    @BindView(R.id.subtitle)
    EditText subtitle;
    /**
     * 字数.
     */
    @BindView(R.id.subtitle_count)
    TextView subtitleCount;
    /**
     * 字数.
     */
    @BindView(R.id.introduction_count)
    TextView introductionCount;
    /**
     * 直播间介绍.
     */
    @BindView(R.id.introduction)
    EditText introduction;
    /**
     * 字数.
     */
    @BindView(R.id.banner_txt_count)
    TextView bannerTxtCount;
    /**
     * banner广告语.
     */
    @BindView(R.id.banner_txt)
    EditText bannerTxt;
    /**
     * 字数.
     */
    @BindView(R.id.share_txt_count)
    TextView shareTxtCount;
    /**
     * 直播间分享.
     */
    @BindView(R.id.share)
    EditText share;
    /**
     * 字数.
     */
    @BindView(R.id.activity_txt_count)
    TextView activityTxtCount;
    /**
     * 小窗活动语.
     */
    @BindView(R.id.activity_txt)
    EditText activityTxt;
    /**
     * 确认.
     */
    @BindView(R.id.commit)
    RTextView commit;
    /**
     * Displays tagList through tagAdapter; tag taps and deletes are handled in
     * setFlowlayoutAdapter.
     */
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Tag texts for the flow layout, with "+" as the add tile. The code changes this list in place
     * and then calls notifyDataChanged to redraw.
     */
    List<String> tagList;
    /** 直播间对象. */
    ChatRoomBean bean;
    /** 是否是网络图片封面. */
    boolean isNetCover = false;
    /** 热词. */
    TagAdapter tagAdapter;

    /**
     * Layout id handed to BaseToolBarActivity; the ids bound in LiveInfoActivity_ViewBinding must
     * exist in it.
     */
    @Override
    protected int getLayoutIds() {
        return R.layout.activity_live_info;
    }

    /**
     * Order matters: tagList must exist before setDefualData fills it, and the adapter is built
     * over the filled list. Watchers are added last, so the prefilled counts come from
     * setEditTextContent rather than from the watchers.
     */
    @Override
    public void initViews() {
        tagList = new ArrayList<>();
        setToolbarTitleTvStr("直播间管理");
        bean = (ChatRoomBean) getIntent().getSerializableExtra("intent_extra_bean");
        setDefualData();
        setFlowlayoutAdapter();
        changedListener();
    }

    /**
     * 改变值得监听.
     */
    public void changedListener() {
        // These maximums only gate the counter display; see setAddTextChangedListener.
        setAddTextChangedListener(themeName, themeNameCount, 12);
        setAddTextChangedListener(subtitle, subtitleCount, 16);
        setAddTextChangedListener(introduction, introductionCount, 100);
        setAddTextChangedListener(bannerTxt, bannerTxtCount, 50);
        setAddTextChangedListener(share, shareTxtCount, 24);
        setAddTextChangedListener(activityTxt, activityTxtCount, 100);
    }

    /**
     * 设置默认数据.
     */
    public void setDefualData() {

        if (ObjectUtils.isNotEmpty(bean)) {
            // A non-empty livePic is treated as a remote image. It is loaded into the cover view,
            // the upload icon is hidden, and isNetCover makes commit skip re-uploading it.
            if (ObjectUtils.isNotEmpty(bean.getLivePic())) {
                isNetCover = true;
                GlideUtils.liveCover(baseActivity, bean.getLivePic(), cover);
                uploadIcon.setVisibility(View.GONE);
            } else {
                isNetCover = false;
                uploadIcon.setVisibility(View.VISIBLE);
            }
            // Stored hot words are one comma-separated string, so "tea,wine" becomes [tea, wine,
            // +]; "+" is appended last in both branches so the add tile sits at the end.
            if (ObjectUtils.isNotEmpty(bean.getHotkey())) {
                tagList.addAll(Arrays.asList(bean.getHotkey().split(",")));
                tagList.add("+");
            } else {
                tagList.add("+");
            }

            // setEditTextContent leaves a field and its counter untouched when the stored value is
            // empty.
            setEditTextContent(themeName, themeNameCount, bean.getSeedRoomName());
            setEditTextContent(subtitle, subtitleCount, bean.getLiveTitle());
            setEditTextContent(introduction, introductionCount, bean.getLiveIntro());
            setEditTextContent(bannerTxt, bannerTxtCount, bean.getAdvertContent());
            setEditTextContent(share, shareTxtCount, bean.getShareContent());
            setEditTextContent(activityTxt, activityTxtCount, bean.getSemContent());

        } else {
            // With no bean passed, a fresh one is created so later setLivePic and getLivePic calls
            // in commit and onActivityResult have an object to use.
            isNetCover = false;
            uploadIcon.setVisibility(View.VISIBLE);
            bean = new ChatRoomBean();
            tagList.add("+");
        }
    }

    /**
     * 设置标签适配器.
     */
    public void setFlowlayoutAdapter() {
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int i, String s) {

                // Each item view is inflated from item_live_hot. The "+" entry uses the theme
                // color and hides its delete icon, while real tags show it.
                View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_live_hot, mFlowLayout, false);
                RTextView title = view.findViewById(R.id.title);
                ImageView delete = view.findViewById(R.id.delete);
                if (TextUtils.equals("+", s)) {
                    title.setText(s);
                    title.setTextColor(ResUtils.getColor(R.color.theme_color));
                    delete.setVisibility(View.GONE);

                } else {
                    title.setText("" + s);
                    title.setTextColor(ResUtils.getColor(R.color.txt_com_title_color));
                    delete.setVisibility(View.VISIBLE);
                }

                // Removal keeps "+" at the end. At size 6 with "+" last, it just removes the tag.
                // At size 6 with six real tags, it removes one and re-adds "+", so deleting from
                // [a,b,c,d,e,f] gives five tags plus "+". At any other size it just removes index
                // i.
                delete.setOnClickListener(v -> {
                    if (tagList.size() == 6) {
                        if (TextUtils.equals("+", tagList.get(tagList.size() - 1))) {
                            tagList.remove(i);
                        } else {
                            tagList.remove(i);
                            tagList.add("+");
                        }
                    } else {
                        tagList.remove(i);
                    }
                    notifyDataChanged();
                });

                return view;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

        // Only taps on the "+" entry do anything; they open LiveAddHotDialog, whose callback adds
        // the entered word.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (TextUtils.equals("+", tagList.get(position))) {
                new LiveAddHotDialog(this, name -> {
                    // At size 6 the "+" is replaced by the new word, so [a,b,c,d,e,+] becomes six
                    // real tags with no add tile. Otherwise the word goes just before "+", e.g.
                    // [a,+] becomes [a,new,+].
                    if (tagList.size() == 6) {
                        tagList.remove(tagList.size() - 1);
                        tagList.add((String) name);
                    } else {
                        tagList.add(tagList.size() - 1, (String) name);
                    }
                    tagAdapter.notifyDataChanged();

                }).show();
            }
            return true;
        });
    }

    /**
     * Bound in LiveInfoActivity_ViewBinding to both the upload layout and the commit button; any
     * other id falls through to the empty default.
     */
    @OnClick({R.id.upload_layout, R.id.commit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.upload_layout:
                //直播封面
                updateCover();
                break;

            case R.id.commit:
                //发布直播间
                commit();
                break;

            default:
        }
    }

    /**
     * 发布直播间.
     */
    public void commit() {
        // Checks run in order and stop at the first failure with a toast: theme, subtitle,
        // introduction, then cover. Because of trim, whitespace-only input counts as empty.
        if (ObjectUtils.isEmpty(themeName.getText().toString().trim())) {
            MyToast.info("直播主题不可为空");
            return;
        }
        if (ObjectUtils.isEmpty(subtitle.getText().toString().trim())) {
            MyToast.info("直播副标题不可为空");
            return;
        }
        if (ObjectUtils.isEmpty(introduction.getText().toString().trim())) {
            MyToast.info("直播间介绍不可为空");
            return;
        }
        // The cover passes if it is remote (isNetCover) or if onActivityResult stored a local path
        // in bean.
        if (!isNetCover && ObjectUtils.isEmpty(bean.getLivePic())) {
            MyToast.info("直播间封面不可为空");
            return;
        }

        // Values are sent as typed, not trimmed. The optional fields may go as empty strings, and
        // hotkey is the comma-joined tag list.
        Map<String, Object> map = new HashMap<>();
        map.put("seedRoomName", themeName.getText().toString());
        map.put("liveTitle", subtitle.getText().toString());
        map.put("liveIntro", introduction.getText().toString());
        map.put("advertContent", ObjectUtils.isEmpty(bannerTxt.getText().toString()) ? "" : bannerTxt.getText().toString());
        map.put("hotkey", getHotStr());
        map.put("shareContent", share.getText().toString());
        map.put("semContent", activityTxt.getText().toString());

        List<String> listPhonesFilePath = new ArrayList<>();

        // 仅本地选择的封面需要上传
        if (!isNetCover) {
            listPhonesFilePath.add(bean.getLivePic());
        }

        // Sends the map, the "livePic" name and the file list to UploadApiService.ComUpload; with
        // a remote cover the list is empty. Success closes this page, while failure shows a toast
        // and leaves the form as it is.
        UploadApiService.ComUpload(this, "/livenet/livenet/liveroominfo",
                map, "livePic", listPhonesFilePath, new BaseListener.Listener() {
                    @Override
                    public void onSuccess(Object o) {
                        ActivityUtils.finishActivity(baseActivity);
                    }

                    @Override
                    public void onError(Object o) {
                        MyToast.error("上传失败");
                    }
                });
    }

    /**
     * 获取热词组成字符串.
     */
    public String getHotStr() {
        // Joins every tag except "+" with commas, adding a comma only when the builder already has
        // text. For example, [a,b,+] gives "a,b", and a list holding only "+" gives "".
        StringBuilder builder = new StringBuilder("");
        if (ListUtils.isNotEmpty(tagList)) {
            for (String s : tagList) {
                if (!TextUtils.equals(s, "+")) {
                    if (ObjectUtils.isNotEmpty(builder)) {
                        builder.append(",");
                        builder.append(s);
                    } else {
                        builder.append(s);
                    }
                }
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 188 and 909 match the forResult calls in selectPictures and openCamera.
        // Results other than RESULT_OK leave the cover unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    //自定义图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(selectList)) {
                        // A newly chosen local file clears isNetCover, so commit uploads it and
                        // checks it as a local cover.
                        isNetCover = false;
                        // The loop overwrites livePic on each pass, so the last item's compressed
                        // path is kept.
                        for (int i = 0; i < selectList.size(); i++) {
                            bean.setLivePic(selectList.get(i).getCompressPath());
                        }
                        GlideUtils.load(baseActivity, bean.getLivePic(), R.mipmap.com_placeholder_banner, cover);
                    }
                    break;

                case 909:
                    //拍照相机
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(selectList)) {
                        isNetCover = false;
                        for (int i = 0; i < selectList.size(); i++) {
                            bean.setLivePic(selectList.get(i).getCompressPath());
                        }
                        GlideUtils.load(baseActivity, bean.getLivePic(), R.mipmap.com_placeholder_banner, cover);
                    }

                    break;
                default:
            }
        }

    }

    /**********************************************
     * 更新封面.
     **********************************************
     */
    private void updateCover() {
        // LEFT opens the camera and RIGHT opens the album; any other choice does nothing here.
        new ComBottomDialog(baseActivity, "直播封面", "相机", "相册", "取消", clickType -> {
            if (clickType == ComEnum.DialogClick.LEFT) {
                openCamera();
            } else if (clickType == ComEnum.DialogClick.RIGHT) {
                selectPictures();
            }
        }).show();
    }

    /**
     * 选择相册
     */
    private void selectPictures() {
        // The picker opens only inside the permission callback. Images are cropped at a 6:4 aspect
        // ratio and returned to onActivityResult with code 188.
        PermissionRequestUtils.requestCameraAndStorage(baseActivity, result -> PictureSelectorUtils.setComConfig(baseActivity, PictureMimeType.ofImage())
                .selectionMode(1)
                .enableCrop(true)
                .withAspectRatio(6, 4)
                .circleDimmedLayer(false)
                .forResult(188));
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Runs only after the permission callback. Photos and compressed copies go to the app's
        // external Documents directory, are cropped at 6:4, and come back with code 909.
        PermissionRequestUtils.requestCameraAndStorage(baseActivity, result -> {
            PictureSelector.create(baseActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .previewImage(true)
                    .isCamera(true)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .compressSavePath(baseActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())  //保存拍照缓存目录
                    .setOutputCameraPath(baseActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())//缓存目录
                    .cropCompressQuality(80)// 裁剪压缩质量
                    .minimumCompressSize(600)// 小于多少kb的图片不压缩
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(true)// 是否显示gif
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .enableCrop(true)
                    .withAspectRatio(6, 4)
                    .circleDimmedLayer(false)
                    .forResult(909);
        });

    }

    /**
     * Fills a field and sets its counter to the string's length, so "Hello" shows 5. An empty or
     * null string leaves both views unchanged.
     */
    public void setEditTextContent(EditText editText, TextView txt, String str) {

        if (ObjectUtils.isNotEmpty(str)) {
            editText.setText(str);
            txt.setText(str.length() + "");
        }

    }

    /**
     * Shows the current text length in textView after each edit, but only while it is within max.
     * With max 12, a 13-character text leaves the counter at its previous value.
     */
    public void setAddTextChangedListener(EditText editText, TextView textView, int max) {
        editText.addTextChangedListener(new TextWatcher() {
            //输入前调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //输入中执行
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //输入后调用
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() <= max) {
                    textView.setText(s.toString().length() + "");
                }
            }
        });
    }

}
