# Run by maven-antrun-plugin (generate-sources) after dependency:copy-dependencies put every AAR into target/aar/.
# Unpacks the AARs, puts their classes into target/classes, links app + AAR res with Debian's aapt
# (v1, framework API 29), compiles the R classes and tells Robolectric where the binary resources are.
set -e
T=$PWD/target APP=com.almevan.mp4downloader.videodownloader
mkdir -p $T/classes $T/r $T/test-classes/com/android/tools
S= P=
for a in $T/aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  [ -d $d/res ] && S="$S -S $d/res"
done
# aapt v1 knows neither <id> (lifecycle>=2.3, savedstate>=1.1) nor android:lStar (API 31, core>=1.7)
sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/"android:lStar"/"android_lStar" format="float"/' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -J $T/r -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<E
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP
E
