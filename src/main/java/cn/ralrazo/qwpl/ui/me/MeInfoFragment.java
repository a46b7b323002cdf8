/*
 * Lets a lawyer view and edit their own profile, then hands the edited record to a MeInfoContract
 * presenter for saving. Each row opens a text dialog, an option or linkage picker, an address
 * picker or a camera/gallery chooser, and every accepted change goes into the local Lawyer copy
 * and calls saveEnabled, which turns on the title bar's save text. Image choices follow one path:
 * selectPhoto starts openCamera or openPhotos, which record a request code and a target file path,
 * and onActivityResult reads them back, sending head portraits through a crop step first. Saving
 * runs right, then checkSaveInfo, then parsingType, then presenter.save, which ends in saveSuccess
 * or saveFailure.
 */
package cn.ralrazo.qwpl.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.contract.MeInfoContract;
import cn.ralrazo.qwpl.contract.presenter.MeInfoPresenter;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.AddressPickTask;
import cn.ralrazo.qwpl.util.Callback;
import cn.ralrazo.qwpl.util.ImageUtil;
import cn.ralrazo.qwpl.util.Log;
import cn.ralrazo.qwpl.util.StringUtil;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.ImageUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves every clickable row, while the MeInfoContract.View setters are the single
 * place where a value is checked, stored in mLawyer and shown.
 */
public class MeInfoFragment extends BaseFragment implements MeInfoContract.View, View.OnClickListener{
    /**
     * Request codes come in camera/gallery pairs, one pair for each image target, so
     * onActivityResult can handle both sources of a target in a single case group.
     */
    private static final int     REQUEST_CAMERA_ICON           = 1;
    private static final int     REQUEST_PHOTOS_ICON           = 2;
    private static final int     REQUEST_CAMERA_PRACTICE       = 3;
    private static final int     REQUEST_PHOTOS_PRACTICE       = 4;
    private static final int     REQUEST_CAMERA_PRACTICE_YEAR  = 5;
    private static final int     REQUEST_PHOTOS_PRACTICE_YEAR  = 6;
    /**
     * 1024 * 1024 = 1,048,576 is the size above which a practice photo is downsampled; SAMPLE_SIZE
     * 4 cuts width and height to roughly a quarter each, about 1/16 of the pixels.
     */
    private static final int     BITMAP_SIZE                   = 1024 * 1024;
    private static final int     SAMPLE_SIZE                   = 4;
    @BindView(R.id.head_portrait_ll)    LinearLayout mHeadPortraitll;
    @BindView(R.id.head_portrait)       ImageView    mHeadPortrait;
    @BindView(R.id.name_ll)             LinearLayout mNamell;
    @BindView(R.id.name)                TextView     mName;
    @BindView(R.id.sex_ll)              LinearLayout mSexll;
    @BindView(R.id.sex)                 TextView     mSex;
    @BindView(R.id.area_ll)             LinearLayout mAreall;
    @BindView(R.id.area)                TextView     mArea;
    @BindView(R.id.type_ll)             LinearLayout mTypell;
    @BindView(R.id.type)                LinearLayout     mType;
    @BindView(R.id.law_firms_ll)        LinearLayout mLawFirmsll;
    @BindView(R.id.law_firms)           TextView     mlawFirms;
    @BindView(R.id.id_card_ll)          LinearLayout mIdCardll;
    @BindView(R.id.id_card)             TextView     mIdCard;
    @BindView(R.id.practice_card_ll)    LinearLayout mPracticeCardll;
    @BindView(R.id.practice_card)       TextView     mPracticeCard;
    @BindView(R.id.practice_in_photo)   ImageView    mPracticeInPhoto;
    @BindView(R.id.practice_year_photo) ImageView    mPracticeYearphoto;
    @BindView(R.id.introduce_ll)        LinearLayout mIntroducell;
    @BindView(R.id.introduce)           TextView     mIntroduce;

    /**
     * The working copy built by newInstance; all setters write here, and only right() sends it
     * onward.
     */
    private Lawyer mLawyer;
    /**
     * The request code of the last camera or gallery launch, kept so the crop result can tell that
     * it belongs to the head portrait flow.
     */
    private int mOperateReq;
    /**
     * The file path chosen before launching camera or gallery; onActivityResult falls back to it
     * for camera captures and writes the compressed practice photos to it.
     */
    private String mCurrentImgPath;
    private MeInfoContract.Presenter mPresenter;
    /**
     * True while there are unsaved edits; onStart uses it to show the save text again after
     * hideRightText.
     */
    private boolean isChange = false;
    /**
     * Selected case types keyed by type id, with the display name as value; keying by id is what
     * makes the duplicate check in setType and the long-press removal in addType work.
     */
    private Map<String, String> mSelectTypes = new HashMap<String, String>();
    Uri mImgUri = null;
    Uri mCropUri = null;

    public static MeInfoFragment newInstance(Lawyer lawyer) {
        MeInfoFragment fragment = new MeInfoFragment();
        // Works on a field-by-field copy, so edits made here do not touch the caller's Lawyer
        // until a save succeeds. The copy travels in the arguments, so a fragment the system
        // rebuilds gets it back in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("lawyer", new Lawyer(lawyer.id,
                lawyer.phone, lawyer.pwd, lawyer.state, lawyer.lawyer_num,
                lawyer.insert_dt, lawyer.lawyer_name, lawyer.unit,
                lawyer.good_field, lawyer.years_practice, lawyer.url_img,
                lawyer.sex, lawyer.lawyer_card, lawyer.city, lawyer.total, lawyer.casetype_id,
                lawyer.year_photo, lawyer.page_photo, lawyer.introduce));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance; without the "lawyer" argument getArguments()
        // would be null here.
        mLawyer = (Lawyer) getArguments().getSerializable("lawyer");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The save text is hidden first and then shown again only when edits are pending, so
        // coming back to this screen keeps the button in step with isChange.
        hideRightText();
        hideNav();
        // Asked on each start, but only when the camera permission is not yet granted.
        reqCameraPermissions();

        if (isChange) saveEnabled();
        // The presenter is created in onCreateView, which runs before onStart, so it is never null
        // here unless setPresenter passed null.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        showNav();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_me_info, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Created after ButterKnife.bind so the presenter's callbacks find bound views;
        // setPresenter can replace it later.
        mPresenter = new MeInfoPresenter(this, mApi);
        return view;
    }

    private void initView() {
        setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, "保存", "个人信息"));
        // 监听
        mHeadPortraitll.setOnClickListener(this);
        mNamell.setOnClickListener(this);
        mSexll.setOnClickListener(this);
        mAreall.setOnClickListener(this);
        mTypell.setOnClickListener(this);
        mLawFirmsll.setOnClickListener(this);
        mIdCardll.setOnClickListener(this);
        mPracticeCardll.setOnClickListener(this);
        mPracticeInPhoto.setOnClickListener(this);
        mPracticeYearphoto.setOnClickListener(this);
        mIntroducell.setOnClickListener(this);

        try {
            // Each image is requested only when its stored path is non-empty, so an empty profile
            // leaves the layout's default images in place.
            if (!StringUtil.isNull(mLawyer.url_img))
                mApi.reqImage(mLawyer.url_img, mHeadPortrait, true);
            if (!StringUtil.isNull(mLawyer.page_photo)) {
                mApi.reqImage(mLawyer.page_photo, mPracticeInPhoto, 100, 100, false);
            }
            if (!StringUtil.isNull(mLawyer.year_photo)) {
                mApi.reqImage(mLawyer.year_photo, mPracticeYearphoto, 100, 100, false);
            }
            mName.setText(mLawyer.lawyer_name);
            mSex.setText(mLawyer.sex);
            mArea.setText(mLawyer.city);
            mlawFirms.setText(mLawyer.unit);
            mIdCard.setText(mLawyer.lawyer_card);
            mPracticeCard.setText(mLawyer.lawyer_num);
            mIntroduce.setText(mLawyer.introduce);

            // casetype_id and good_field are parallel comma lists matched by position, e.g. "3,8"
            // with "A,B" gives {3=A, 8=B} and two labels. If good_field holds fewer names, the
            // index exception ends up in the catch below, after the text fields have already been
            // filled.
            if (mLawyer.casetype_id != null && mLawyer.casetype_id.length() != 0) {
                String[] typeids = mLawyer.casetype_id.split(",");
                String[] typenames = mLawyer.good_field.split(",");
                for (int i=0; i<typeids.length; i++) {
                    mSelectTypes.put(typeids[i], typenames[i]);
                    addType(typenames[i], typeids[i]);
                }
            }

        } catch (Exception e) {
            Log.e("个人信息初始化失败： " + e.getMessage());
        }
    }

    @Override
    public void left(View v) {
        // Edits that were not saved stay only in this fragment's mLawyer copy; nothing is written
        // back to the caller's Lawyer here.
        switchContent(this, MeFragment.newInstance());
    }

    @Override
    public void right(View v) {
        // Validation stops at the first missing field, so the user sees one message per tap and
        // nothing is sent.
        if (checkSaveInfo()) {
            // The selection map is flattened into the two comma fields only now, so type changes
            // made through setType or a long-press reach the record only when saved.
            String[] parsed = parsingType(mSelectTypes);
            mLawyer.casetype_id = parsed[0];
            mLawyer.good_field = parsed[1];
            mPresenter.save(mLawyer);
        }
    }

    @Override
    public void setHead(@NonNull String title) {
        // 不需要使用
    }

    @Override
    public void setName(String name) {
        // Same pattern as the other setters: an empty or null value only shows a toast, an
        // unchanged value is ignored so the save text does not appear, and any other value updates
        // label, record and change flag together.
        if (name != null && !name.equals("")) {
            if (!StringUtil.equals(mLawyer.lawyer_name, name)) {
                mName.setText(name);
                mLawyer.lawyer_name = name;
                saveEnabled();
            }
        } else showToast("姓名不能为空");
    }

    @Override
    public void setSex(String sex) {
        if (sex != null && !sex.equals("")) {
            if (!StringUtil.equals(mLawyer.sex, sex)) {
                mSex.setText(sex);
                mLawyer.sex = sex;
                saveEnabled();
            }
        } else showToast("性别不能为空");
    }

    @Override
    public void selectArea() {
        // 不需要使用
    }

    @Override
    public void setArea(String area) {
        if (area != null && !area.equals("")) {
            if (!StringUtil.equals(mLawyer.city, area)) {
                mArea.setText(area);
                mLawyer.city = area;
                saveEnabled();
            }
        } else showToast("地区不能为空");
    }


    @Override
    public void selectType(final List<LawsCaseType> types) {
        // Two-level picker. The first column lists types whose parent id is "0". For the second
        // column the column index is turned into a parent id as index + 1, e.g. index 0 asks for
        // children of "1", and index 1 or 2 (ids "2"/"3") gets only "全部" from convertType.
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                return convertType(types, "0");
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return convertType(types, (firstIndex + 1) + "");
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

        };

        LinkagePicker pickerType = new LinkagePicker(getActivity(), provider);
        pickerType.setCycleDisable(true);
        pickerType.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Picking "全部" means the parent type itself, so it is looked up by the first
                // column's name. Otherwise the child is looked up by name, and the first type in
                // the list with that name wins.
                LawsCaseType type = null;
                if (second.equals("全部"))
                    type = selectType(types, first);
                else
                    type = selectType(types, second);

                // A null match (no type with the picked name) changes nothing.
                if (type != null)
                    setType(type.id, type.quiz_type_name);
            }
        });
        pickerType.show();
    }

    @Override
    public void selectType(List<LawsCaseType> parents, List<List<LawsCaseType>> childs) {
        // 不需要使用该方法
    }

    @Override
    public void setType(String id, String name) {
        Log.d("选择的类型: " + id + " - " + name);
        if (id != null && !id.equals("") && name != null && !name.equals("")) {
            // Checks run in this order: a repeated id only shows a toast, since long-press is the
            // way to remove it, and once 10 types are held, further additions are refused.
            if (mSelectTypes.containsKey(id)) {
                showToast("已经选中，长按删除");
                return;
            }
            if (mSelectTypes.size() >= 10) {
                showToast("最多只能设置10个");
                return;
            }

            // The label and the map entry are added together so the long-press handler can remove
            // both by the same id tag.
            addType(name, id);
            mSelectTypes.put(id, name);
            saveEnabled();
        } else showToast("请选择正确的类型");
    }

    @Override
    public void setLawFirms(String law) {
        if (law != null && !law.equals("")) {
            if (!StringUtil.equals(mLawyer.unit, law)) {
                mlawFirms.setText(law);
                mLawyer.unit = law;
                saveEnabled();
            }
        } else showToast("律所不能为空");
    }

    @Override
    public void setIdCard(String card) {
        if (card != null && !card.equals("")) {
            if (!StringUtil.equals(mLawyer.lawyer_card, card)) {
                mIdCard.setText(card);
                mLawyer.lawyer_card = card;
                saveEnabled();
            }
        } else showToast("身份证号不能为空");
    }

    @Override
    public void setPracticeCard(String practiceCard) {
        if (practiceCard != null && !practiceCard.equals("")) {
            if (!StringUtil.equals(mLawyer.lawyer_num, practiceCard)) {
                mPracticeCard.setText(practiceCard);
                mLawyer.lawyer_num = practiceCard;
                saveEnabled();
            }
        } else showToast("执业证号不能为空");
    }

    @Override
    public void selectPhoto(final int view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.please_select)
                .setItems(R.array.photo_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The dialog's item index is treated as 0 for camera and any other
                            // index for gallery. A file-creation failure inside openCamera's
                            // argument is caught and logged, so no chooser opens.
                            switch (view) {
                                case R.id.head_portrait_ll:
                                    if (which == 0) openCamera(REQUEST_CAMERA_ICON, ImageUtil.createImageFile(getActivity()));
                                    else
                                        openPhotos(REQUEST_PHOTOS_ICON);
                                    break;
                                case R.id.practice_in_photo:
                                    if (which == 0) openCamera(REQUEST_CAMERA_PRACTICE, ImageUtil.createImageFile(getActivity()));
                                    else
                                        openPhotos(REQUEST_PHOTOS_PRACTICE);
                                    break;
                                case R.id.practice_year_photo:
                                    if (which == 0) openCamera(REQUEST_CAMERA_PRACTICE_YEAR, ImageUtil.createImageFile(getActivity()));
                                    else
                                        openPhotos(REQUEST_PHOTOS_PRACTICE_YEAR);
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void saveSuccess(Lawyer lawyer) {
        // setUser receives the Lawyer returned by the save, and clearing isChange plus hiding the
        // text returns the title bar to its no-edits state.
        setUser(lawyer);
        showSuccessDialog("保存成功");
        isChange = false;
        hideRightText();
    }

    @Override
    public void saveFailure() {
        showToast("保存失败");
    }

    @Override
    public void setPresenter(MeInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_portrait_ll:
                selectPhoto(R.id.head_portrait_ll);
                break;
            case R.id.name_ll:
                // Name and introduction pass a ready-made EditText to the second showInputDialog
                // overload; the other text rows use the String overload, which builds its own
                // field.
                final EditText editText = new EditText(getActivity());
                editText.setText(mName.getText().toString());
                showInputDialog("请输入姓名", editText, new Callback() {
                    @Override
                    public void back(int mark, String msg) {
                        setName(msg);
                    }
                });
                break;
            case R.id.sex_ll:
                // Offers exactly two options, so setSex only sees "男" or "女" from here and its
                // empty check never fires on this path.
                OptionPicker picker = new OptionPicker(getActivity(), new String[]{"男", "女"});
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        setSex(item);
                    }
                });
                picker.show();
                break;
            case R.id.area_ll:
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        showToast("数据初始化失败, 请重试");
                    }
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Builds "province city" when no county is returned and "province city
                        // county" otherwise, words separated by single spaces, and passes it to
                        // setArea.
                        if (county == null) {
                            String pickArea = province.getAreaName() + " "
                                    + city.getAreaName();
                            setArea(pickArea);
                        } else {
                            String pickArea =  province.getAreaName() + " "
                                    + city.getAreaName() + " "
                                    + county.getAreaName();
                            setArea(pickArea);
                        }
                    }
                });
                // Starts the address task with a province and city name pair as its arguments.
                task.execute("贵州", "贵阳市");
                break;
            case R.id.type_ll:
                // Only asks the presenter for the type list; the picker itself opens in
                // selectType(List) when the list comes back.
                mPresenter.lawsType();
                break;
            case R.id.law_firms_ll:
                showInputDialog("请输入律师事务所", mlawFirms.getText().toString(), new Callback() {
                    @Override
                    public void back(int mark, String msg) {
                        setLawFirms(msg);
                    }
                });
                break;
            case R.id.id_card_ll:
                showInputDialog("请输入身份证号码", mIdCard.getText().toString(), new Callback() {
                    @Override
                    public void back(int mark, String msg) {
                        setIdCard(msg);
                    }
                });
                break;
            case R.id.practice_card_ll:
                showInputDialog("请输入执业证号码", mPracticeCard.getText().toString(), new Callback() {
                    @Override
                    public void back(int mark, String msg) {
                        setPracticeCard(msg);
                    }
                });
                break;
            case R.id.practice_in_photo:
                selectPhoto(R.id.practice_in_photo);
                break;
            case R.id.practice_year_photo:
                selectPhoto(R.id.practice_year_photo);
                break;
            case R.id.introduce_ll:
                final EditText introduceEdit = new EditText(getActivity());
                introduceEdit.setLines(3);
                introduceEdit.setText(mIntroduce.getText().toString());
                showInputDialog("请输入个人简介", introduceEdit, new Callback() {
                    @Override
                    public void back(int mark, String msg) {
                        // Unlike the other setters this one stores any text, empty included, and
                        // always marks a change; an empty introduction is caught by checkSaveInfo
                        // at save time.
                        mIntroduce.setText(msg);
                        mLawyer.introduce = msg;
                        saveEnabled();
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        // Any result other than RESULT_OK only shows the cancel toast, including a cancelled crop,
        // so the earlier head image and path stay as they were.
        if(resultCode != Activity.RESULT_OK) {
            showToast("取消");
        } else {
            // A camera capture written to EXTRA_OUTPUT may come back with no Intent, or with one
            // that has no data, so the path that openCamera or openPhotos stored beforehand is
            // used instead. A gallery pick returns its content Uri in the Intent.
            if(data == null || data.getData() == null)
                mImgUri = Uri.fromFile(new File(mCurrentImgPath));
            else
                mImgUri = data.getData();

                // The change flag is set before knowing whether decoding, saving or cropping
                // succeeds.
                saveEnabled();
                switch (requestCode) {
                    case REQUEST_CAMERA_ICON:
                    case REQUEST_PHOTOS_ICON:
                        // A head portrait goes to a 300x300 crop instead of being used directly;
                        // the crop writes to mCropUri and returns with Crop.REQUEST_CROP.
                        mCropUri = ImageUtil.createImageFiletoUri(getActivity());
                        // No file for the crop could be made, e.g. storage is full or unavailable.
                        if (mCropUri == null) {
                            showToast("图片创建失败");
                            break;
                        }
                        ImageUtil.showCrop(mImgUri, mCropUri, 300, 300, getContext(), this);
                        break;
                    case REQUEST_CAMERA_PRACTICE:
                    case REQUEST_PHOTOS_PRACTICE:
                        try {
                            // Decodes the full image, then downsamples by 4 only when the reported
                            // size exceeds BITMAP_SIZE, e.g. a 2,000,000 size becomes about a
                            // quarter in each dimension and a 900,000 one stays as is. The result
                            // is saved as JPEG to mCurrentImgPath, and that local path is what
                            // goes into the record.
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImgUri);
                            int bitmapSize = ImageUtil.getBitmapSize(getActivity(), mImgUri);
                            if (bitmapSize > BITMAP_SIZE)
                                bitmap = ImageUtils.compressBySampleSize(bitmap, SAMPLE_SIZE);
                            mPracticeInPhoto.setImageBitmap(bitmap);
                            ImageUtils.save(bitmap, mCurrentImgPath, Bitmap.CompressFormat.JPEG);
                            mLawyer.page_photo = mCurrentImgPath;
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                        break;
                    case REQUEST_CAMERA_PRACTICE_YEAR:
                    case REQUEST_PHOTOS_PRACTICE_YEAR:
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImgUri);
                            int size =  ImageUtil.getBitmapSize(getActivity(), mImgUri);
                            if (size > BITMAP_SIZE)
                                bitmap = ImageUtils.compressBySampleSize(bitmap, SAMPLE_SIZE);
                            mPracticeYearphoto.setImageBitmap(bitmap);
                            ImageUtils.save(bitmap, mCurrentImgPath, Bitmap.CompressFormat.JPEG);
                            mLawyer.year_photo = mCurrentImgPath;
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                        break;

                    // 裁剪结果
                    case Crop.REQUEST_CROP:
                        try {
                            // Checks mOperateReq so that a crop result is applied only when a head
                            // portrait flow started it.
                            if (mOperateReq == REQUEST_CAMERA_ICON || mOperateReq == REQUEST_PHOTOS_ICON) {
                                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mCropUri);
                                // The rounded corners (radius 20) affect only the displayed
                                // bitmap; the record gets mCropUri's path, whose file holds the
                                // unrounded crop.
                                bitmap = ImageUtils.toRoundCorner(bitmap, 20);
                                mHeadPortrait.setImageBitmap(bitmap);
                                mLawyer.url_img = mCropUri.getPath();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
        }
    }

    void openCamera(int req, File file) {
        mOperateReq = req;
        // 保存地址
        mCurrentImgPath = file.getAbsolutePath();
        PackageManager packageManager = getActivity().getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // The authority string has to match a FileProvider declared for this app; the content
            // Uri lets the camera app write into the private file.
            Uri imageUri = FileProvider.getUriForFile(getActivity(), "cn.ralrazo.qwpl.fileprovider", file);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(captureIntent, req);
        } else {
            showToast("没有找到摄像头");
        }
    }

    private void openPhotos(int req) {
        mOperateReq = req;
        // A fresh file path is prepared even for gallery picks, because the compressed practice
        // photo is written there and the chosen image itself is not overwritten.
        mCurrentImgPath = ImageUtil.createImageFile(getActivity()).getPath();
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(i, req);
    }

    private void saveEnabled() {
        isChange = true;
        showRightText();
    }

    private void reqCameraPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Uses REQUEST_CAMERA_ICON as the permission request code; permission results come
            // through the permission callback, not onActivityResult.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_ICON);
        }
    }

    private boolean checkSaveInfo() {
        boolean valid = false;
        // Fields are tested in screen order and only the first gap produces a toast; valid stays
        // false unless every check passes, the type map included.
        if (isEmpty(mLawyer.url_img)) showToast("请上传头像");
        else if (isEmpty(mLawyer.lawyer_name)) showToast("请输入姓名");
        else if (isEmpty(mLawyer.sex)) showToast("请选择性别");
        else if (isEmpty(mLawyer.city)) showToast("请选择地区");
        else if (mSelectTypes.size() == 0) showToast("请选择擅长类型");
        else if (isEmpty(mLawyer.unit)) showToast("请输入律师事务所");
        else if (isEmpty(mLawyer.lawyer_card)) showToast("请输入身份证号");
        else if (isEmpty(mLawyer.lawyer_num)) showToast("请输入执业证号");
        else if (isEmpty(mLawyer.page_photo)) showToast("请上传执业证内页照片");
        else if (isEmpty(mLawyer.year_photo)) showToast("请上传执业年检照片");
        else if (isEmpty(mLawyer.introduce)) showToast("请输入个人简介");
        else valid = true;
        return valid;
    }

    public List<String> convertType(List<LawsCaseType> types, String id) {
        ArrayList<String> tList = new ArrayList<>();

        // Parent ids "2" and "3" get a single "全部" entry in place of their children, so picking
        // under them selects the parent itself.
        if (id.equals("2") || id.equals("3")) {
            tList.add("全部");
            return tList;
        }

        for (int i=0; i<types.size(); i++) {
            // Uses equals on parent_quiz_type_id, so a type with a null parent id would throw
            // here.
            if (types.get(i).parent_quiz_type_id.equals(id))
                tList.add(types.get(i).quiz_type_name);
        }

        return tList;
    }

    public LawsCaseType selectType(List<LawsCaseType> types, String name) {
        for (int i=0; i<types.size(); i++) {
            if (types.get(i).quiz_type_name.equals(name))
                return types.get(i);
        }
        return null;
    }

    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    private String[] parsingType(Map<String, String> map) {
        // Keys and values are appended in the same loop, so position n in one list always pairs
        // with position n in the other; the order follows HashMap iteration, not the order of
        // selection. E.g. {5=A, 7=B} gives {"5,7", "A,B"} or {"7,5", "B,A"}, and an empty map
        // gives two empty strings.
        if (map == null) return null;
        String keys = "";
        String values = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            keys += entry.getKey() + ",";
            values += entry.getValue() + ",";
        }
        // Removes only the single trailing comma added by the loop.
        if (keys.endsWith(",")) keys = keys.substring(0, keys.length()-1);
        if (values.endsWith(",")) values = values.substring(0, values.length()-1);

        return new String[]{keys, values};
    }

    private void addType(String name, String tag) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.parseColor("#b2b2b2"));
        tv.setText(name);
        // The tag carries the type id, which the long-press handler uses as the map key.
        tv.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixels, so the 20 top gap is not scaled by screen density.
        params.setMargins(0, 20, 0, 0);
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Removes the entry by id and the label view together, then marks a change so the
                // save text appears.
                mSelectTypes.remove(v.getTag());
                mType.removeView(v);
                saveEnabled();
                return true;
            }
        });
        tv.setLayoutParams(params);
        mType.addView(tv);
    }


    public void showInputDialog(String title, String defaultValue, final Callback callback) {
        final EditText inputServer = new EditText(getActivity());
        // A null default leaves the field empty; the callback receives the raw text with mark 0,
        // and validation happens in the setter it calls.
        if (defaultValue != null) inputServer.setText(defaultValue);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setView(inputServer)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputText = inputServer.getText().toString();
                callback.back(0, inputText);
            }
        });
        builder.show();
    }

    /**
     * Takes a caller-built EditText so rows such as the introduction can set lines first; the same
     * view should not be passed to a second dialog while the first one still holds it.
     */
    public void showInputDialog(String title, final EditText input, final Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setView(input)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputText = input.getText().toString();
                callback.back(0, inputText);
            }
        });
        builder.show();
    }

}
