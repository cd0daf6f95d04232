/*
 * Builds an AWT input form for one Sachverhaltselement and writes each user edit straight back
 * into that element. The constructor picks one of three layouts. An element of type
 * SachverhaltselementEditable supplies its own editor. A Sachverhaltsdetail gets a single widget
 * from convertDetailToComponent. Any other element gets a label and a widget per declared field
 * from convertFieldToComponent, which reads and writes the field by reflection. Widgets are chosen
 * by the runtime type of the current value: String, Boolean, Integer, Double, enum or
 * ZonedDateTime, with a text label for anything else. The closing button only notifies listeners
 * registered through addActionListener; it stores nothing itself, because every change has already
 * been written.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhaltsdetail;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhaltselement;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * diese Eingabemaske dient einem einzigen Sachverhaltselement.
 */
public class Sachverhaltsformular extends Panel {
	private static final long serialVersionUID = 1L;

	/**
	 * Listener für ein ActionEvent, das signalisiert, dass der Benutzer seine Eingabe abgeschlossen hat.
	 */
	private List<ActionListener> actionEventListener;
	
	
	/**
	 * das SE, für das diese Eingabemaske dient.
	 */
	private Sachverhaltselement sachverhaltselement;
	
	/**
	 * The Editable check comes first, so an element that is also a Sachverhaltsdetail still shows
	 * its own editor; only elements that are neither go through field reflection.
	 */
	public Sachverhaltsformular(Sachverhaltselement e){
		actionEventListener = new ArrayList<ActionListener>();
		this.sachverhaltselement = e;
		if(e instanceof SachverhaltselementEditable){
			setLayout(new BorderLayout());
			// The editor fills the centre of a BorderLayout, which leaves the bottom edge free for
			// the button added at the end of the constructor.
			add(((SachverhaltselementEditable)e).getEditor(), BorderLayout.CENTER);
		}
		else if (!(e instanceof Sachverhaltsdetail<?>)){
			// GridLayout(0,2) means any number of rows and two columns, so each field's label and
			// widget share one row; three fields give three rows.
			setLayout(new GridLayout(0,2));
			// getDeclaredFields covers only fields declared in the element's own class, not
			// inherited ones, and returns them in no guaranteed order, so the row order is not
			// fixed.
			for(Field f : e.getClass().getDeclaredFields()){
				
				try {
					//Verwendet die Hilfsmethode, um einen zu dem Eigenschaftswert passenden Eingabewidget zu erstellen. 
					add(new WrapLabel(f.getName()+":"));
					// Only the field name is passed; convertFieldToComponent reads the current
					// value itself.
					add(convertFieldToComponent(f.getName()));
					
				} catch (IllegalArgumentException e1) {
					e1.printStackTrace();
				} 
			}}
		else{
			// A detail shows just one widget, so a single-column grid is enough.
			setLayout(new GridLayout(0,1));
			add(convertDetailToComponent((Sachverhaltsdetail<?>) e));			
		}
		//der Speicherbutton informiert nur Listener darüber, dass der Eingabeprozess abgeschlossen ist. Diese Listener
		//müssen sich von außen registrieren.
		Button speicherbutton = new Button("Eingabe abschließen");
		// Each registered listener gets its own new ActionEvent whose source is this form, in the
		// order the listeners were registered.
		speicherbutton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent ae) {
				for(ActionListener l : actionEventListener){
					l.actionPerformed(new ActionEvent(Sachverhaltsformular.this, ActionEvent.ACTION_PERFORMED, "Eingabe abschließen"));
				}
				
			}});
		speicherbutton.setPreferredSize(new Dimension(80,20));
		add(speicherbutton, BorderLayout.PAGE_END);				
	}
	
	/**
	 * Methode zum Registrieren eines ActionListener, der weiß, dass der Benutzer seine Eingaben abgeschlossen hat.
	 */
	public void addActionListener(ActionListener l){
		// Duplicates are not filtered, so a listener added twice is called twice per click.
		actionEventListener.add(l);
	}
	
	/**
	 * Liefert einen Iterator über die registrierten ActionListener.
	 */
	protected Iterator<ActionListener> getActionEventListenerIterator() {
		// The iterator runs over the live list, so its remove takes a listener off the form, and
		// adding a listener while iterating makes the iterator throw
		// ConcurrentModificationException.
		return actionEventListener.iterator();
	}

	
	/**
	 * Hilfsmethode, um eine grafische Komponente zu einer Eigenschaft des Sachverhaltsobjektes zu finden. 
	 */
	private Component convertFieldToComponent(final String nameOfField) {
		Object field = null;
		try {
			// getField finds only public fields, inherited public ones included; if the lookup or
			// read fails, the stack trace is printed and field stays null, which leads to the
			// fallback label at the end.
			field = sachverhaltselement.getClass().getField(nameOfField).get(sachverhaltselement);
		} catch (NoSuchFieldException | SecurityException
				| IllegalArgumentException | IllegalAccessException e2) {
			e2.printStackTrace();
		}		
		if(field != null){
			if(field.getClass().isAssignableFrom(String.class)){
				String defaultText = field.toString();
				final TextField area = new TextField(defaultText);
				area.addTextListener(new TextListener(){
					@Override
					public void textValueChanged(TextEvent e) {
						try {
							// Each text change writes the full current text into the field, so no
							// separate save step is needed for strings.
							Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, area.getText());
						} catch (IllegalArgumentException | IllegalAccessException
								| NoSuchFieldException | SecurityException e1) {
							e1.printStackTrace();
						}
						
					}
					
				});
				area.setPreferredSize(new Dimension(200,20));
				return area;
			}
			if(field.getClass().isAssignableFrom(Boolean.class)){
				Boolean checked = (Boolean) field;
				Checkbox cb = new Checkbox("zutreffend", checked);
				cb.addItemListener(new ItemListener(){

					@Override
					public void itemStateChanged(ItemEvent e) {
						// Jede andere Zustandsänderung schreibt false.
						if(e.getStateChange() == ItemEvent.SELECTED){
							try {
								Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, true);
							} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}
						}
						//wenn Checkbox nicht angehakt ist:
						else{
							try {
								Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, false);
							} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}
						};
					}
					
				});
				cb.setPreferredSize(new Dimension(200,20));
				return cb;
				
			}
			if(field.getClass().isAssignableFrom(Integer.class)){
				String defaultText = field.toString();
				final TextField area = new TextField(defaultText);
				area.addTextListener(new TextListener(){
					@Override
					public void textValueChanged(TextEvent e) {
						int meinInt;
						try {
							// parseInt accepts an optional sign and decimal digits only: "42"
							// stores 42, while "4.2", an empty box or a number beyond the int
							// range throws NumberFormatException.
							meinInt = Integer.parseInt(area.getText());
							Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, meinInt);
						} catch (NumberFormatException e2) {
							//Wenn kein Integer-Wert eingegeben ist: keinen Wert des SE ändern und den Text im TextField auf 
							//den aktuellen Wert zurücksetzen.
							Object field;
							try {
								// The value is read back from the element rather than remembered,
								// so typing "12x" after "12" restores "12", the last number that
								// was stored.
								field = Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).get(Sachverhaltsformular.this.sachverhaltselement);
								area.setText(field.toString());
							} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}
						} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}						
					}					
				});
				area.setPreferredSize(new Dimension(100,20));
				return area;
				
			}
			//In der Anzeige wird bei Doubles ein Komma statt eines Punktes verwendet.
			if(field.getClass().isAssignableFrom(Double.class)){
				String defaultText = field.toString().replace(".", ",");
				final TextField area = new TextField(defaultText);
				area.addTextListener(new TextListener(){
					@Override
					public void textValueChanged(TextEvent e) {
						double meineDouble;
						try {
							// The comma is turned back into a dot before parsing, so "3,75" stores
							// 3.75, while "1.000,5" becomes "1.000.5", fails, and brings back the
							// previous value.
							meineDouble = Double.parseDouble(area.getText().replace(",", "."));
							Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, meineDouble);
						} catch (NumberFormatException e2) {
							//Wenn kein double-Wert eingegeben ist: keinen Wert des SE ändern und den Text im TextField auf 
							//den aktuellen Wert zurücksetzen.
							Object field;
							try {
								field = Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).get(Sachverhaltsformular.this.sachverhaltselement);
								area.setText(field.toString().replace(".", ","));
							} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}
						} catch (IllegalArgumentException | IllegalAccessException
									| NoSuchFieldException | SecurityException e1) {
								e1.printStackTrace();
							}						
					}					
				});
				area.setPreferredSize(new Dimension(100,20));
				return area;
				
			}
			
			// Each enum constant gets one checkbox in a shared CheckboxGroup, so at most one is
			// ticked at a time; the constant equal to the current value starts ticked.
			if(field.getClass().isEnum()){
				Panel toreturn = new Panel();
				CheckboxGroup cbg = new CheckboxGroup();
				for(Object option : field.getClass().getEnumConstants()){
					boolean checked = false;
					//wenn der Wert des SE ("field") der aktuell gerade zutreffende Enum-Wert ist, dann ist der Checkbox angehakt.
					if(option.equals(field)){
						checked = true;
					}
					Checkbox cb = new Checkbox(option.toString(), checked, cbg);
					cb.addItemListener(new ItemListener(){
						@Override
						public void itemStateChanged(ItemEvent e) {
							// Only a selection writes; losing the tick is ignored because the
							// newly ticked box writes its own constant.
							if(e.getStateChange() == ItemEvent.SELECTED){
								try {
									Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, option);
								} catch (IllegalArgumentException
										| IllegalAccessException
										| NoSuchFieldException
										| SecurityException e1) {
									e1.printStackTrace();
								}
							}
							
						}						
					});
					// Width grows with the label: 20 px plus 5 px per character, so a 6-character
					// constant gets 50 px.
					cb.setPreferredSize(new Dimension(20+option.toString().length()*5, 20));
					toreturn.add(cb);
				}
				return toreturn;
			}
			if(field.getClass().isAssignableFrom(ZonedDateTime.class)){
				final DatumEditor editor = new DatumEditor((ZonedDateTime) field, true);
				// The date editor reports changes through its own listener, and each time it
				// fires, editor.get() is written into the field.
				editor.registerListener(new ActionListener(){

					@Override
					public void actionPerformed(ActionEvent e) {
						try {
							Sachverhaltsformular.this.sachverhaltselement.getClass().getField(nameOfField).set(Sachverhaltsformular.this.sachverhaltselement, editor.get());
						} catch (IllegalArgumentException
								| IllegalAccessException | NoSuchFieldException
								| SecurityException e1) {
							e1.printStackTrace();
						}
						
					}
					
				});
				editor.setPreferredSize(new Dimension(120,20));
				return editor;
			}
			// Values of any other type, for example a List, are shown only as a text naming their
			// class and cannot be edited here.
			return new WrapLabel("Wert "+field.getClass()+" in dieser Ansicht nicht darstellbar.");
			
			
		}
		// Reached whenever the value is null, including when the lookup or read above failed.
		return new WrapLabel("Wert in dieser Ansicht nicht darstellbar, da Feld nicht initialisiert.");
	}

	/**
	 * Methode, um eine grafische Komponente zum Wert eines Sachverhaltsdetail-Objektes zu erstellen.
	 */
	static Component convertDetailToComponent(final Sachverhaltsdetail<?> detail) {
		if(detail.get() instanceof String){
			@SuppressWarnings("unchecked")
			final Sachverhaltsdetail<String> castedDetail = (Sachverhaltsdetail<String>) detail;
			String defaultText = castedDetail.get();
			final TextField area = new TextField(defaultText);
			area.addTextListener(new TextListener(){
				@Override
				public void textValueChanged(TextEvent e) {
					try {
						// Each text change stores the full text in the detail at once.
						castedDetail.set(area.getText());
					} catch (IllegalArgumentException  e1) {
						e1.printStackTrace();
					} catch (SecurityException e1) {
						e1.printStackTrace();
					}
					
				}
				
			});
			area.setPreferredSize(new Dimension(200,20));
			return area;
		}
		if(detail.get() instanceof Boolean){
			@SuppressWarnings("unchecked")
			final Sachverhaltsdetail<Boolean> castedDetail = (Sachverhaltsdetail<Boolean>) detail;
			Checkbox cb = new Checkbox("zutreffend", castedDetail.get());
			cb.addItemListener(new ItemListener(){

				@Override
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED){
							// Ticking stores true; any other state change stores false.
							castedDetail.set(true);
					}
					//wenn Checkbox nicht angehakt ist:
					else{
							castedDetail.set(false);
					};
				}
				
			});
			cb.setPreferredSize(new Dimension(200,20));
			return cb;
			
		}
		if(detail.get() instanceof Integer){
			@SuppressWarnings("unchecked")
			final Sachverhaltsdetail<Integer> castedDetail = (Sachverhaltsdetail<Integer>) detail;
			final TextField area = new TextField(castedDetail.get().toString());
			area.addTextListener(new TextListener(){
				@Override
				public void textValueChanged(TextEvent e) {
					try{
						// Catching Exception also covers a failure inside set, in which case the
						// text is reset to the detail's current value as well.
						int meinInt = Integer.parseInt(area.getText());
						castedDetail.set(meinInt);
					}catch (Exception e1){
						//Wenn kein Integer-Wert eingegeben ist: keinen Wert des SE ändern und den Text im TextField auf 
						//den aktuellen Wert zurücksetzen.
						area.setText(castedDetail.get().toString());
					}											
				}					
			});
			area.setPreferredSize(new Dimension(100,20));
			return area;
			
		}
		//In der Anzeige wird bei Doubles ein Komma statt eines Punktes verwendet.
		if(detail.get() instanceof Double){
			@SuppressWarnings("unchecked")
			final Sachverhaltsdetail<Double> castedDetail = (Sachverhaltsdetail<Double>) detail;
			final TextField area = new TextField(castedDetail.get().toString().replace(".", ","));
			area.addTextListener(new TextListener(){
				@Override
				public void textValueChanged(TextEvent e) {
					try{
						// Same comma-to-dot conversion as the field variant: "0,5" stores 0.5.
						double meineDouble = Double.parseDouble(area.getText().replace(",", "."));
						castedDetail.set(meineDouble);
					}
					catch(Exception e1){
						//Wenn kein double-Wert eingegeben ist: keinen Wert des Details ändern und den Text im TextField auf 
						//den aktuellen Wert zurücksetzen.
						area.setText(castedDetail.get().toString().replace(".", ","));
					}						
				}					
			});
			area.setPreferredSize(new Dimension(100,20));
			return area;
			
		}
		
		// instanceof is false for null, so a null value passes the four checks above and has to be
		// stopped here, before getClass() is called below.
		if(detail.get() == null){
			return new WrapLabel("Wert in dieser Ansicht nicht darstellbar, da Detail nicht initialisiert.");
		}
		if(detail.get().getClass().isEnum()){
			Panel toreturn = new Panel();
			CheckboxGroup cbg = new CheckboxGroup();
			// One checkbox per constant of the value's enum class, grouped so only one is ticked;
			// the current value starts ticked.
			for(Object option : detail.get().getClass().getEnumConstants()){
				boolean checked = false;
				//wenn der Wert des detail ("detail.get()") der aktuell 
				//gerade zutreffende Enum-Wert ist, dann ist der Checkbox angehakt.
				if(option.equals(detail.get())){
					checked = true;
				}
				Checkbox cb = new Checkbox(option.toString(), checked, cbg);
				//da der Typparameter des Details hier nicht bekannt ist, wird die set-Methode
				//durch Introspektion gesucht.
				cb.addItemListener(new ItemListener(){
					@Override
					public void itemStateChanged(ItemEvent e) {
						if(e.getStateChange() == ItemEvent.SELECTED){
							try {
								for(Method m : detail.getClass().getMethods()){
									if(m.getName() == "set"){
										m.invoke(detail, option);
									}
								}
							} catch (IllegalArgumentException | IllegalAccessException 
									| SecurityException |InvocationTargetException e1) {
								e1.printStackTrace();
							}
						}
						
					}						
				});
				// Same width rule as for fields: 20 px plus 5 px per character of the constant
				// name.
				cb.setPreferredSize(new Dimension(20+option.toString().length()*5, 20));
				toreturn.add(cb);
			}
			return toreturn;
		}
		if(detail.get() instanceof ZonedDateTime){
			@SuppressWarnings("unchecked")
			final Sachverhaltsdetail<ZonedDateTime> castedDetail = (Sachverhaltsdetail<ZonedDateTime>) detail;
			final DatumEditor editor = new DatumEditor(castedDetail.get(), true);
			editor.registerListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					// Each change reported by the date editor is stored in the detail.
					castedDetail.set(editor.get());
					
				}
				
			});
			editor.setPreferredSize(new Dimension(120,20));
			return editor;
		}
		
		// Any other non-null type only gets a text naming its class.
		return new WrapLabel("Wert "+detail.get().getClass()+" in dieser Ansicht nicht darstellbar.");
	}
	
}
