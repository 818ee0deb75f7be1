/*
 * Lets the logged-in user switch the stored sex between two radio buttons and send the choice to
 * the server. onCreate binds the views, sets up the title bar in initView, then loads the saved
 * user and preselects a button in initBase; the radio group listener keeps value in step with the
 * choice. Tapping next step sends value through ModifyApi, whose answer comes back through
 * showModifyView or showModifyError. On success the new sex is written back to shared preferences
 * and the screen closes.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.Result;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.mine.api.ModifyApi;
import com.m1905.baike.module.main.mine.impl.IModifyView;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ToastUtils;

/**
 *      修改用户性别
 */
public class ModifySexActivity extends BaseActivity implements IModifyView {

    /**
     * Codes sent to the server as the text of value: TAG_BOY becomes "1" and TAG_GIRL becomes "2".
     */
    private static final int TAG_BOY = 1;
    private static final int TAG_GIRL = 2;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.rbtn_girl)
    RadioButton btnGirl;
    @BindView(R.id.rbtn_boy)
    RadioButton btnBoy;
    @BindView(R.id.rgp_sex)
    RadioGroup rgpSex;

    private User user;
    int value;

    private ModifyApi modifyApi;

    private void initBase() {
        modifyApi=new ModifyApi(this);
        user= SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        // Only a stored sex of exactly "女" preselects the girl button; a missing user, missing
        // data or any other text falls back to boy.
        if(user!=null&&user.getData()!=null&&user.getData().getSex().equals("女")){
            btnGirl.setChecked(true);
            value=TAG_GIRL;
        }else{
            btnBoy.setChecked(true);
            value=TAG_BOY;
        }
        // Registered after the initial setChecked, so that call does not reach the listener and
        // value is set by hand above. Any id other than rbtn_boy maps to TAG_GIRL.
        rgpSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rbtn_boy){
                    value=TAG_BOY;
                }else{
                    value=TAG_GIRL;
                }
            }
        });
    }

    private void initView(){
        tvCancel.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("性别");
        tvNextStep.setVisibility(View.VISIBLE);
    }
    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_next_step})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next_step:
                if(user!=null&&user.getData()!=null){
                    // The sex goes out as "1" or "2" from value; the toast only says the request
                    // was sent, not how it ended.
                    modifyApi.request(user.getData().getToken(),user.getData().getUsercode(),3,String.valueOf(value));
                    ToastUtils.show(this,"修改中，请稍候...");
                }else{
                    ToastUtils.show(this,"当前token失效，请重新登录");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sex);
        ButterKnife.bind(this);
        initView();
        initBase();
    }

    @Override
    public void showModifyView(Result result) {
        if(null!=result){
            if(result.getRes().getResult()==0){
                ToastUtils.show(this,"修改成功");
                // user and its data are non-null here because a request is sent only when both
                // exist; the stored text is "男" or "女", matching what initBase checks.
                user.getData().setSex(value==TAG_BOY?"男":"女");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", user.getData().getSex());
                SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", user);
                finish();
            }else{
                ToastUtils.show(this,result.getMessage());
            }
        }
    }

    @Override
    public void showModifyError(Throwable e) {
        ToastUtils.show(this,"修改失败，请稍后重试");
    }
}
