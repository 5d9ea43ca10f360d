/*
 * Screen that builds a CourseData from typed room, teacher and class values and opens one of three
 * live room screens with it, or opens login selection. onCreate wires the four buttons, prefills
 * the inputs and shows the current user when logged in. Each room button calls buildCourseData at
 * click time, so edits to the inputs are picked up on every launch.
 */
package com.garvavan.edu.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivity;
import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivity;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;

public class TestActivity extends AppCompatActivity {
    private UserSession session;

    private TextView loginInfoView;
    private EditText roomIdInput;
    private EditText teacherNoInput;
    private EditText classIdInput;
    private EditText typeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Casts the application, so this screen only works inside LiveApplication; the session is
        // read once here.
        session = ((LiveApplication) getApplication()).getSession();

        findViewById(R.id.btn_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three room buttons differ only in the target activity class; each puts the
                // built data under the same courseData key.
                CourseData data = buildCourseData();
                Intent intent = new Intent(TestActivity.this, LiveRoomActivity.class);
                intent.putExtra("courseData", data);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_playback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseData data = buildCourseData();
                Intent intent = new Intent(TestActivity.this, PlayBackLiveRoomActivity.class);
                intent.putExtra("courseData", data);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_gt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseData data = buildCourseData();
                Intent intent = new Intent(TestActivity.this, GTLiveRoomActivity.class);
                intent.putExtra("courseData", data);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openLoginSelect(TestActivity.this);
            }
        });

        loginInfoView = (TextView) findViewById(R.id.tv_logininfo);

        // These prefilled values are only defaults; buildCourseData reads whatever the fields hold
        // when a button is clicked.
        roomIdInput = (EditText) findViewById(R.id.ed_roomid);
        roomIdInput.setText("659");

        teacherNoInput = (EditText) findViewById(R.id.ed_teacherno);
        teacherNoInput.setText("T1000000004");

        typeInput = (EditText) findViewById(R.id.ed_type);
        typeInput.setText("edu_app_gkk");

        classIdInput = (EditText) findViewById(R.id.ed_classId);
        classIdInput.setText("C1000000014");

        updateLoginInfo();
    }

    /**
     * Runs once from onCreate and nothing else in this class calls it again; when nobody is logged
     * in, the view keeps its layout text.
     */
    private void updateLoginInfo() {
        if (session.isLoggedIn()) {
            UserInfo userInfo = session.getUserInfo();
            loginInfoView.setText(userInfo.toString());
        }
    }

    /**
     * Returns null unless both room id and teacher number are non-empty, and the room buttons
     * still start their activity carrying that null extra.
     */
    private CourseData buildCourseData() {
        String roomId = roomIdInput.getText().toString();
        String teacherNo = teacherNoInput.getText().toString();

        CourseData data = null;
        // The class id is not required, so an empty field gives an empty course number; the room
        // id feeds both refId and the attributes.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(teacherNo)) {
            String classId = classIdInput.getText().toString();
            data = new CourseData();
            data.setRefId(roomId);
            // the rooms read the room id from the course attributes
            data.setAttributes(new CourseAttributes());
            data.getAttributes().setRoomId(roomId);
            data.setTeacherNo(teacherNo);
            data.setCourseNo(classId);
        }
        return data;
    }
}
