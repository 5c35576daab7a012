// Stand-in for the Kotlin Android Extensions synthetic views of activity_forget_pw (the compiler
// plugin does not run under Maven): one property per view ForgetPwActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_forget_pw

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.altenix.mall.R
import com.altenix.mall.framework.Anticlockwise

val Activity.topBar: View get() = findViewById<View>(R.id.topBar)!!
val Activity.proving_name: EditText get() = findViewById<EditText>(R.id.proving_name)!!
val Activity.retrtwo_hint_yzm: EditText get() = findViewById<EditText>(R.id.retrtwo_hint_yzm)!!
val Activity.retrtwo_huoqu: TextView get() = findViewById<TextView>(R.id.retrtwo_huoqu)!!
val Activity.chronometer: Anticlockwise get() = findViewById<Anticlockwise>(R.id.chronometer)!!
val Activity.newPs: EditText get() = findViewById<EditText>(R.id.newPs)!!
val Activity.newPsT: EditText get() = findViewById<EditText>(R.id.newPsT)!!
val Activity.showO: TextView get() = findViewById<TextView>(R.id.showO)!!
val Activity.showT: TextView get() = findViewById<TextView>(R.id.showT)!!
val Activity.queren: Button get() = findViewById<Button>(R.id.queren)!!
