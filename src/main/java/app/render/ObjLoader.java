/*
 * Parses a Wavefront OBJ text asset into a ModelMesh. Each line is split on runs of spaces. v and
 * vn lines append three floats to their lists and vt lines append two. Each f line looks up its
 * three corners in those lists and appends the results to flat per-corner lists, so shared
 * vertices are duplicated. After reading, the lists are copied into float arrays and handed to
 * ModelMesh; any exception along the way is printed and null is returned.
 */
package app.render;

import android.content.res.Resources;

import android.opengl.GLSurfaceView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class ObjLoader {
	public static ModelMesh loadObjModel(String resName, Resources r, GLSurfaceView view) {
		ModelMesh modelMesh = null;
		List<Float> verticeArr = new ArrayList<>();
		List<Float> textureArr = new ArrayList<>();
		List<Float> normalArr = new ArrayList<>();
		List<Float> ftv = new ArrayList<>();
		List<Float> ftt = new ArrayList<>();
		List<Float> ftn = new ArrayList<>();

		try {
			InputStream in = r.getAssets().open(resName);
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);
			String temps, ss[];
			while ((temps = br.readLine()) != null) {
				ss = temps.split("[ ]+");
				if (ss[0].trim().equals("v")) {
					verticeArr.add(Float.parseFloat(ss[1]));
					verticeArr.add(Float.parseFloat(ss[2]));
					verticeArr.add(Float.parseFloat(ss[3]));
				} else if (ss[0].trim().equals("vt")) {
					textureArr.add(Float.parseFloat(ss[1]));
					// The V coordinate is flipped, so 0.25 is stored as 0.75.
					textureArr.add(1 - Float.parseFloat(ss[2]));
				} else if (ss[0].trim().equals("vn")) {
					normalArr.add(Float.parseFloat(ss[1]));
					normalArr.add(Float.parseFloat(ss[2]));
					normalArr.add(Float.parseFloat(ss[3]));
				} else if (ss[0].trim().equals("f")) {
					// Only the first three corners are read, each as v/t/n with all three 1-based
					// indices present. A corner like 1//1 leaves an empty texture field whose
					// parse throws, ending the load with null. Lookups happen while the line is
					// read, so a face can only use vertices defined above it. Index 2 maps to
					// floats 3 to 5 of verticeArr.
					int index = Integer.parseInt(ss[1].split("/")[0]);
					Float fv1 = verticeArr.get((index - 1) * 3);
					Float fv2 = verticeArr.get((index - 1) * 3 + 1);
					Float fv3 = verticeArr.get((index - 1) * 3 + 2);
					ftv.add(fv1);
					ftv.add(fv2);
					ftv.add(fv3);

					index = Integer.parseInt(ss[2].split("/")[0]);
					fv1 = verticeArr.get((index - 1) * 3);
					fv2 = verticeArr.get((index - 1) * 3 + 1);
					fv3 = verticeArr.get((index - 1) * 3 + 2);
					ftv.add(fv1);
					ftv.add(fv2);
					ftv.add(fv3);

					index = Integer.parseInt(ss[3].split("/")[0]);
					fv1 = verticeArr.get((index - 1) * 3);
					fv2 = verticeArr.get((index - 1) * 3 + 1);
					fv3 = verticeArr.get((index - 1) * 3 + 2);
					ftv.add(fv1);
					ftv.add(fv2);
					ftv.add(fv3);

					// Texture entries hold two floats each, so index 3 reads positions 4 and 5.
					index = Integer.parseInt(ss[1].split("/")[1]);
					ftt.add(textureArr.get((index - 1) * 2));
					ftt.add(textureArr.get((index - 1) * 2 + 1));

					index = Integer.parseInt(ss[2].split("/")[1]);
					ftt.add(textureArr.get((index - 1) * 2));
					ftt.add(textureArr.get((index - 1) * 2 + 1));

					index = Integer.parseInt(ss[3].split("/")[1]);
					ftt.add(textureArr.get((index - 1) * 2));
					ftt.add(textureArr.get((index - 1) * 2 + 1));

					index = Integer.parseInt(ss[1].split("/")[2]);
					fv1 = normalArr.get((index - 1) * 3);
					fv2 = normalArr.get((index - 1) * 3 + 1);
					fv3 = normalArr.get((index - 1) * 3 + 2);
					ftn.add(fv1);
					ftn.add(fv2);
					ftn.add(fv3);

					index = Integer.parseInt(ss[2].split("/")[2]);
					fv1 = normalArr.get((index - 1) * 3);
					fv2 = normalArr.get((index - 1) * 3 + 1);
					fv3 = normalArr.get((index - 1) * 3 + 2);
					ftn.add(fv1);
					ftn.add(fv2);
					ftn.add(fv3);

					index = Integer.parseInt(ss[3].split("/")[2]);
					fv1 = normalArr.get((index - 1) * 3);
					fv2 = normalArr.get((index - 1) * 3 + 1);
					fv3 = normalArr.get((index - 1) * 3 + 2);
					ftn.add(fv1);
					ftn.add(fv2);
					ftn.add(fv3);
				}
			}

			// Unboxes the Float lists into primitive arrays for the direct buffers.
			int size = ftv.size();
			float[] fv = new float[size];
			for(int i = 0; i < fv.length; i++) {
				fv[i] = ftv.get(i);
			}

			size = ftt.size();
			float[] ft = new float[size];
			for(int i = 0; i < ft.length; i++) {
				ft[i] = ftt.get(i);
			}

			size = ftn.size();
			float[] fn = new float[size];
			for(int i = 0; i < fn.length; i++) {
				fn[i] = ftn.get(i);
			}

			modelMesh = new ModelMesh(view, fv, fn, ft);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return modelMesh;
	}
}
